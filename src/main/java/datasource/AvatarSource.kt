package datasource

import customer.CustomerAvatar
import store.Store

/**
 * The stored customer avatars.
 */
interface AvatarSource : Store<CustomerAvatar, Long>
