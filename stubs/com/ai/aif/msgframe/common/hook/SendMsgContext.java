// Stand-in for the MsgFrame client's send context: the message, whether the send succeeded and the server's name.
package com.ai.aif.msgframe.common.hook;

import com.ai.aif.msgframe.common.message.MsgFMessage;

public class SendMsgContext {
    private MsgFMessage msg;
    private boolean sendSucess;
    private String serverName;

    public MsgFMessage getMsg() {
        return msg;
    }

    public void setMsg(MsgFMessage msg) {
        this.msg = msg;
    }

    public boolean isSendSucess() {
        return sendSucess;
    }

    public void setSendSucess(boolean sendSucess) {
        this.sendSucess = sendSucess;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }
}
