package api

import app.auth3.PhoneVerificationApi

/** The phone one-time-code check under the name its implementations in app.api.impl give it. */
interface CategoryRepository : PhoneVerificationApi
