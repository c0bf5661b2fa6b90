// Stand-in for AppFrame's marker of a BO value interface.
package com.ai.appframe2.common;

public interface DataStructInterface {
}
