package com.eltevio.dgc.entity.channel;

import com.eltevio.dgc.entity.api.ResultApi;

/**
 * Answer of a channel permission check (pindao/check_permission) or a join: ret tells whether the
 * action is allowed, msg why not.
 */
public class ChannelPermissionApi extends ResultApi {
}
