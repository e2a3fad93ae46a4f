package com.eltevio.dgc.entity.api;

/**
 * The common part of every server answer: whether the call succeeded and the server's message.
 */
public class ResultApi {
    /**
     * False when the answer omits ret, so a missing field reads as failure.
     */
    private boolean ret;
    private String msg;

    public boolean isRet() {
        return ret;
    }

    public void setRet(boolean ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
