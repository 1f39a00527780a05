/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support.guide;

import zendesk.configurations.Configuration;

/** Article screen: only its configuration builder is used. */
public final class ViewArticleActivity {

    /**
     * Not an Activity, unlike the SDK's article screen, so only its configuration can be built.
     */
    private ViewArticleActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the article screen's settings into a {@link Configuration}. */
    public static final class Builder {
        private boolean contactUsButtonVisible = true;

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Configuration config() {
            return new ArticleConfiguration(contactUsButtonVisible);
        }
    }

    /** The settings collected by {@link Builder}. */
    static final class ArticleConfiguration implements Configuration {
        final boolean contactUsButtonVisible;

        ArticleConfiguration(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
        }
    }
}
