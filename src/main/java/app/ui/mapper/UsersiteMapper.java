package app.ui.mapper;

import model.UsersiteEntity;

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite;

import kotlin.coroutines.Continuation;

/**
 * Stores the usersite security code only after passing it through UsersiteEntity.encode.
 */
public final class UsersiteMapper {

    public Object toUsersiteEntity(StarryUsersite model, Continuation continuation) {
        return UsersiteEntity.create(UsersiteEntity.encode(model.getSecurityCode()));
    }
}
