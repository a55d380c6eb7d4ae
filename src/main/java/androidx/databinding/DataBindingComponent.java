package androidx.databinding;

/**
 * The app's binding component, written by the data-binding generator in a normal build. The app's
 * binding adapters (ui.view.ViewStyles) are static, so it declares no adapter getters.
 */
public interface DataBindingComponent {
}
