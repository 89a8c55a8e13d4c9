package androidx.databinding;

/**
 * Written by hand in place of the class the data binding compiler generates: the app's binding
 * adapters are all static, so the component has no members.
 */
public interface DataBindingComponent {
}
