/* Stand-in for the customer-support SDK (Zendesk), which is not part of this build. */
package zendesk.support;

import java.util.List;

/** A new support request: subject, description and tags. */
public final class CreateRequest {
    /**
     * Lacks the SDK's attachments and custom fields; only these three are kept.
     */
    private String subject;
    private String description;
    private List<String> tags;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
