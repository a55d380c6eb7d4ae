/*
 * Its type argument, List<ServiceVersion>, gives Gson the target type for services.
 */
package integration

import typing.TypeToken

import app.version.ServiceVersion

class ServiceListToken: TypeToken<List<ServiceVersion>>() {
}
