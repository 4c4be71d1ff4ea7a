package unnamed;

import androidx.databinding.DataBindingComponent;

/**
 * The app's binding component type, as the mapper hands it to the binding constructors. All
 * binding adapters are static, so it adds no members.
 */
public interface BindingComponent extends DataBindingComponent {
}
