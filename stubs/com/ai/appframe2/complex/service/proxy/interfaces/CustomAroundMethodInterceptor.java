// Stand-in for AppFrame's interceptor around a service call.
package com.ai.appframe2.complex.service.proxy.interfaces;

import java.util.HashMap;

public interface CustomAroundMethodInterceptor {
    void init(HashMap map) throws Exception;

    void beforeInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception;

    void afterInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception;

    void exceptionInterceptor(Object obj, String methodName, Object[] objectArray) throws Exception;
}
