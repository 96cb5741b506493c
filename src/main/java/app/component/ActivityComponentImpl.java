/*
 * Component for activities: it keeps the app component from its builder and injects NoticeActivity
 * by assigning it a presenter.
 */
package app.component;

import app.di.providers.ActivityModule;
import app.di.providers.ActivityProvider;
import app.presenter.SearchPresenter;

import com.wc.ebook.view.activity.NoticeActivity;

import dagger.internal.DoubleCheck;

/**
 * activity组件
 */
public final class ActivityComponentImpl implements ActivityComponent {
  public AppComponent appComponent;

  public ActivityComponentImpl(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    DoubleCheck.provider(new ActivityProvider(builder.activityModule));
    this.appComponent = builder.appComponent;
  }

  public void injectNoticeActivity(NoticeActivity noticeActivity) {
    injectNoticeActivityMembers(noticeActivity);
  }

  private NoticeActivity injectNoticeActivityMembers(NoticeActivity instance) {
    // Each injection creates a new SearchPresenter; nothing here caches or shares it.
    instance.presenter = new SearchPresenter();
    return instance;
  }

  public static final class Builder {
    /**
     * Builder fields are read directly in initialize, without null checks.
     */
    public ActivityModule activityModule;

    public AppComponent appComponent;

    public Builder() {
    }
  }

}
