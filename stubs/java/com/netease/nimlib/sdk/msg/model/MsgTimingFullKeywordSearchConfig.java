/*
 * Stand-in for the NetEase IM SDK (not served at a usable version): the terms of a full-text message
 * search in time order: keyword, time range, how many messages, order, and the sessions, senders
 * and message kinds to look in (null for all).
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.List;

public class MsgTimingFullKeywordSearchConfig {
    private final String keyword;
    private final long fromTime;
    private final long toTime;
    private final int msgLimit;
    private final SearchOrderEnum order;
    private final List<String> p2pList;
    private final List<String> teamList;
    private final List<String> senderList;
    private final List<MsgTypeEnum> msgTypeList;
    private final List<Integer> msgSubtypeList;

    public MsgTimingFullKeywordSearchConfig(String keyword, long fromTime, long toTime, int msgLimit, SearchOrderEnum order,
                                            List<String> p2pList, List<String> teamList, List<String> senderList,
                                            List<MsgTypeEnum> msgTypeList, List<Integer> msgSubtypeList) {
        this.keyword = keyword;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.msgLimit = msgLimit;
        this.order = order;
        this.p2pList = p2pList;
        this.teamList = teamList;
        this.senderList = senderList;
        this.msgTypeList = msgTypeList;
        this.msgSubtypeList = msgSubtypeList;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getFromTime() {
        return fromTime;
    }

    public long getToTime() {
        return toTime;
    }

    public int getMsgLimit() {
        return msgLimit;
    }

    public SearchOrderEnum getOrder() {
        return order;
    }

    public List<String> getP2pList() {
        return p2pList;
    }

    public List<String> getTeamList() {
        return teamList;
    }

    public List<String> getSenderList() {
        return senderList;
    }

    public List<MsgTypeEnum> getMsgTypeList() {
        return msgTypeList;
    }

    public List<Integer> getMsgSubtypeList() {
        return msgSubtypeList;
    }
}
