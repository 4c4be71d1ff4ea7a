// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which no registry serves.
package androidx.databinding;

/**
 * Component handed to the bindings for instance binding adapters. This app's adapters are all
 * static, so it has no members.
 */
public interface DataBindingComponent {
}
