/*
 * A mutable bean filled one field at a time through its setters. Nothing is checked, so a field
 * that is never set stays 0 or null.
 */
package unnamed;

import com.dorvimex.editvideo.constant.EditType;

/**
 * One tool of the edit grid: its position, name, icon and type.
 */
public class EditItem {
    private int id;
    private String name;
    //图标资源
    private int resId;
    /**
     * Left null until setType is called.
     */
    private EditType type;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public EditType getType() {
        return type;
    }

    public void setType(EditType type) {
        this.type = type;
    }
}
