/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import zendesk.configurations.Configuration;

/** Help-center screen: a plain page that says what it is; the help center's articles are Zendesk's and can't be had here. */
public final class HelpCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Help center");
        setContentView(title);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects the help center's settings; {@link #show} opens the help-center screen. */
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

        public void show(Context context, Configuration... configurations) {
            // Ignores the builder's settings and the configurations; the SDK hands them to the
            // screen, which lists the chosen categories and shows or hides its buttons
            // accordingly.
            context.startActivity(new Intent(context, HelpCenterActivity.class));
        }
    }
}
