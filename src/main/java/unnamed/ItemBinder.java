/*
 * Contract pairing a layout resource with a callback that fills an item view from its model and
 * position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public interface ItemBinder<T> {

  @LayoutRes int getLayoutId();

  void onBind(@NonNull View itemView, @NonNull T itemModel, int position);
}
