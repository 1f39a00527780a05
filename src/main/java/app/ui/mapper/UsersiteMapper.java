package app.ui.mapper;

import model.UsersiteEntity;

import com.norrovex.quasar.api.model.cloud.usersite.StarryUsersite;

/**
 * Wraps the usersite security code in a UsersiteEntity.
 */
public final class UsersiteMapper {

    public UsersiteEntity toUsersiteEntity(StarryUsersite model) {
        return new UsersiteEntity(model.getSecurityCode());
    }
}
