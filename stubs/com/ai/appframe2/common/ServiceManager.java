// Stand-in for AppFrame's service manager: the thread's session and user, the object types and the data store.
package com.ai.appframe2.common;

import com.ai.appframe2.privilege.UserInfoInterface;

public class ServiceManager {
    private static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>();
    private static final ThreadLocal<UserInfoInterface> USER = new ThreadLocal<UserInfoInterface>();
    private static final ObjectTypeFactory OBJECT_TYPE_FACTORY = new ObjectTypeFactory();
    private static final DataStore DATA_STORE = new DataStore();

    public static Session getSession() {
        if (SESSION.get() == null) {
            SESSION.set(new Session());
        }
        return SESSION.get();
    }

    public static ObjectTypeFactory getObjectTypeFactory() {
        return OBJECT_TYPE_FACTORY;
    }

    public static DataStore getDataStore() {
        return DATA_STORE;
    }

    public static UserInfoInterface getUser() {
        return USER.get();
    }

    public static void setUser(UserInfoInterface user) {
        USER.set(user);
    }
}
