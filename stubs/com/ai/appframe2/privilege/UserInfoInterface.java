// Stand-in for AppFrame's signed-in user: its attributes by key.
package com.ai.appframe2.privilege;

public interface UserInfoInterface {
    Object get(String key);
}
