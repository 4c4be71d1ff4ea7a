/*
 * Builds the Context a view should use when it carries a Material theme overlay. wrap reads
 * materialThemeOverlay from the attributes and the default style, then wraps the context in an
 * AppCompat ContextThemeWrapper for that theme. It then layers the view's android:theme or theme
 * attribute on top. When no overlay is set, or the context already wraps that same theme, the
 * original context is returned.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayWrapper {

    /**
     * Index 0 is android:theme and index 1 is the library's theme attribute;
     * obtainAndroidThemeOverlayId reads them by these positions.
     */
    private static final int[] THEME_ATTRS = new int[] {android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_OVERLAY_ATTRS = new int[] {R.attr.materialThemeOverlay};

    private ThemeOverlayWrapper() {
      // empty constructor
    }

    @SuppressLint("ResourceType")
    private static int obtainAndroidThemeOverlayId(
            @NonNull Context wrappedContext, @Nullable AttributeSet attrs) {
        int[] attributeSet = THEME_ATTRS;
        TypedArray a = wrappedContext.obtainStyledAttributes(attrs, attributeSet);
        // A default of 0 marks the attribute as absent.
        int androidThemeId = a.getResourceId(/* index= */ 0, /* defValue= */ 0);
        int appCompatThemeId = a.getResourceId(/* index= */ 1, /* defValue= */ 0);
        // The TypedArray is recycled as soon as the ids are read and must not be touched
        // afterwards.
        a.recycle();

        // android:theme wins when both are set; the result is 0 when neither is.
        return androidThemeId != 0 ? androidThemeId : appCompatThemeId;
    }

    @SuppressLint("ResourceType")
    private static int obtainMaterialThemeOverlayId(
            @NonNull Context wrappedContext,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        int[] attributeSet = MATERIAL_OVERLAY_ATTRS;
        // The default style attribute and resource are included, so an overlay set in a style
        // counts; the android:theme lookup reads only the given attributes.
        TypedArray a =
                wrappedContext.obtainStyledAttributes(attrs, attributeSet, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = a.getResourceId(/* index= */ 0, /* defValue= */ 0);
        a.recycle();

        return materialThemeOverlayId;
    }

    // 根据控件的 materialThemeOverlay 属性包装 context，如果有需要叠加的 theme，就返回经过 ContextThemeWrapper 包装的 context，
    // 否则返回原 context。
    @NonNull
    public static Context wrap(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        //获取 materialThemeOverlay 属性的值，即一个 theme
        int themeOverlayId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        // context 已经是使用同一 theme 的 ContextThemeWrapper 时不再重复包装
        boolean isThemeOverlay =
                context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;

        // Both checks are needed: 0 means no overlay, and the same-id check stops nested calls
        // from wrapping twice. For example, if the overlay is X and the context is already a
        // ContextThemeWrapper with theme X, the context is returned unchanged.
        if (themeOverlayId != 0 && !isThemeOverlay) {
            Context overlayContext = new ContextThemeWrapper(context, themeOverlayId);

            // 从原 context 读取 android:theme 或 theme 属性指定的 theme，叠加到新 context 的 theme 上
            int androidThemeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
            if (androidThemeOverlayId != 0) {
                // force is true, so values in the view's own theme override matching attributes
                // from the Material overlay.
                overlayContext.getTheme().applyStyle(androidThemeOverlayId, true);
            }
            return overlayContext;
        }

        return context;
    }
}
