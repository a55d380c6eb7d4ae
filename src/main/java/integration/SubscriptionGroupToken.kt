/*
 * Its type argument, List<SubscriptionGroup>, gives Gson the subscription group target type.
 */
package integration

import app.account.model.SubscriptionGroup

import typing.TypeToken

class SubscriptionGroupToken: TypeToken<List<SubscriptionGroup>>() {
}
