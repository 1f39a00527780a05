/*
 * User operations: suspend calls change the password from a UsersiteAction, log out and update
 * from a map, while three Flows give the user, the user status and a plain get.
 */
package app.api.service;

import app.network.model.UsersiteAction;

import java.util.Map;

public interface UserApi {
  public abstract Object changePassword(UsersiteAction data, kotlin.coroutines.Continuation continuation);

  public abstract Object logout(kotlin.coroutines.Continuation continuation);

  public abstract kotlinx.coroutines.flow.Flow observeUser();

  public abstract kotlinx.coroutines.flow.Flow get();

  public abstract kotlinx.coroutines.flow.Flow observeUserStatus();

  public abstract Object updateUser(Map data, kotlin.coroutines.Continuation continuation);
}
