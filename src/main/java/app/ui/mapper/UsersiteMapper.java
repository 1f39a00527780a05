package app.ui.mapper;

import model.UsersiteEntity;

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite;

import ni.d_2;

/**
 * Stores the usersite security code only after passing it through UsersiteEntity.encode.
 */
public final class UsersiteMapper {

    public Object toUsersiteEntity(StarryUsersite model, d_2 continuation) {
        return UsersiteEntity.create(UsersiteEntity.encode(model.getSecurityCode()));
    }
}
