package com.obvovik.app.event.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.obvovik.base.event.BaseJsonEvent;
import com.srain.cube.request.JsonData;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts joined to the current user. Besides the (tag, data) event constructor it has a
 * no-arg constructor and a list setter, so that fastjson can fill it from the answer's "data".
 */
public class UnionUserJsonEvent extends BaseJsonEvent {
    private List<AccountEntity> list = new ArrayList<>();

    public UnionUserJsonEvent() {
        super(null, null);
    }

    public UnionUserJsonEvent(Object requestTag, JsonData jsonData) {
        super(requestTag, jsonData);
        UnionUserJsonEvent parsed = fromJson(jsonData);
        list = parsed.list;
    }

    public List<AccountEntity> getList() {
        return list;
    }

    public void setList(List<AccountEntity> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    /** Builds the event from the answer's "data" object with fastjson, as the account screen does. */
    public static UnionUserJsonEvent fromJson(JsonData jsonData) {
        Object raw = jsonData == null ? null : jsonData.getRawData();
        if (raw == null) {
            return new UnionUserJsonEvent();
        }
        UnionUserJsonEvent event = JSON.parseObject(raw.toString(), UnionUserJsonEvent.class, Feature.IgnoreNotMatch);
        return event != null ? event : new UnionUserJsonEvent();
    }

    /** One joined account: the user's uid, name and avatar, and whether it is the signed-in one. */
    public static class AccountEntity {
        public String uid;
        public String name;
        public String avatar;
        public boolean current;

        public AccountEntity() {
        }
    }
}
