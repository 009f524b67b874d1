package com.obvovik.base.event.remoteconfig;

import com.obvovik.base.event.BaseEvent;

/**
 * 远程配置更新事件
 */
public class RemoteConfigUpdateEvent extends BaseEvent {
}
