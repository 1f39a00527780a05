package app.api.service;

import app.network.model.UsersiteAction;

import java.util.Map;

/**
 * Account endpoints: password change, logout and user data streams.
 */
public interface UserApi {
  public abstract Object changePassword(UsersiteAction data, ni.d_2 continuation);

  public abstract Object logout(ni.d_2 continuation);

  public abstract vl.f_2 observeUser();

  public abstract vl.f_2 get();

  public abstract vl.f_2 observeUserStatus();

  public abstract Object updateUser(Map data, ni.d_2 continuation);
}
