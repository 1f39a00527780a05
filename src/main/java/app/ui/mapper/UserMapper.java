package app.ui.mapper;

import app.model3.AccountModel;

import com.norrovex.quasar.api.model.cloud.User;

import kotlin.coroutines.Continuation;

/**
 * Maps a cloud user to an account model field by field.
 */
public final class UserMapper {
    /**
     * The continuation is never used; the result is returned directly.
     */
    public Object toUserEntity(User model, Continuation continuation) {
        return new AccountModel(model.getCloudId(), model.getEmail(), model.getName(), model.getUsername());
    }

    /**
     * The name the user goes by: the profile name, else the user name; null when neither is set.
     */
    public static String toName(User user) {
        return user.getName() != null ? user.getName() : user.getUsername();
    }
}
