package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler writes for each app: it hands
 * instance binding adapters to the bindings. No binding of this app uses one, so it is empty.
 */
public interface DataBindingComponent {
}
