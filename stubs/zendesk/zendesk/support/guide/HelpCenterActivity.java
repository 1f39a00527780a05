/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support.guide;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import zendesk.configurations.Configuration;

/** Help-center screen: only its builder is used. The help center is not in this build, so show() opens nothing. */
public final class HelpCenterActivity {

    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the help center's settings; {@link #show} does nothing visible in this build. */
    public static final class Builder {
        private boolean categoriesCollapsed;
        private boolean contactUsButtonVisible = true;
        private boolean showConversationsMenuButton = true;
        private final List<Long> categoryIds = new ArrayList<>();

        public Builder withCategoriesCollapsed(boolean collapsed) {
            this.categoriesCollapsed = collapsed;
            return this;
        }

        public Builder withContactUsButtonVisible(boolean visible) {
            this.contactUsButtonVisible = visible;
            return this;
        }

        public Builder withShowConversationsMenuButton(boolean show) {
            this.showConversationsMenuButton = show;
            return this;
        }

        public Builder withArticlesForCategoryIds(List<Long> categoryIds) {
            this.categoryIds.clear();
            if (categoryIds != null) {
                this.categoryIds.addAll(categoryIds);
            }
            return this;
        }

        /** The help center is not part of this build: nothing is opened. */
        public void show(Context context, Configuration... configurations) {
        }
    }
}
