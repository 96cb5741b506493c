/*
 * Fragment-level component that keeps only the app component from its builder; during initialize,
 * the fragment module is passed to a FragmentActivityProvider wrapped by DoubleCheck.
 */
package app.component;

import app.di.providers.FragmentActivityProvider;
import app.di.providers.FragmentModule;

import dagger.internal.DoubleCheck;

/**
 * fragment组件
 */
public final class FragmentComponentImpl implements FragmentComponent {
  /**
   * Copied from the builder as it stands; the builder itself does no null checks.
   */
  public AppComponent appComponent;

  public FragmentComponentImpl(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    DoubleCheck.provider(new FragmentActivityProvider(builder.fragmentModule));
    this.appComponent = builder.appComponent;
  }

  /**
   * Filled by BaseMvpFragment.getFragmentComponent, which checks both fields before constructing
   * the component.
   */
  public static final class Builder {
    public FragmentModule fragmentModule;
      public AppComponent appComponent;

    public Builder() {
    }
  }
}
