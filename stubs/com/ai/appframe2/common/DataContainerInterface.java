// Stand-in for AppFrame's marker of a bean.
package com.ai.appframe2.common;

public interface DataContainerInterface {
}
