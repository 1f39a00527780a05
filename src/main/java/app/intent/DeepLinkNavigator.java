package app.intent;

/**
 * Navigator for deep-link targets; the two-string variants take a pair of identifiers.
 */
public interface DeepLinkNavigator extends NavigationHandler {
    void openItem(String id);
    void openCategory(String id);
    void openTopic(String id);
    void openProfile(String a, String b);
    void openPlace(String a, String b);
    void openRoute(String a, String b);
    void openDeepLink(String a, String b);
}
