/*
 * Core-service calls for onboarding and authentication: phone and OTP verification that yield
 * scoped tokens, passcode hashing and reset, email change, card checks, onboarding leads and
 * status, public documents, repayments and wallet provisioning. Several flows pair an init call
 * returning TokenForScope with a complete or validate call returning Token4Scope. Calls with no
 * return type read no body and signal success only by not throwing.
 */
package app.network.service

import app.account.model.ConfirmPhoneVerification
import app.account.model.GoogleWalletProvisioningData
import app.account.model.PhoneVerificationRequest
import app.account.model.RepaymentInfo
import app.api.impl.ChangeEmailCompleteBody
import app.api.impl.ChangeEmailInitBody
import app.api.impl.GoogleWalletApiImpl
import app.api.impl.OnBoardingApiImpl
import app.api.impl.PasscodeHashingImpl
import app.api.impl.PopularTagsAPIImpl
import app.api.impl.PublicKeyApiImpl
import app.api.impl.PublicDocumentResponse
import app.api.impl.RegistrationApiImpl
import app.api.impl.ValidateCVVBodyChangePhone
import app.api.impl.VerifyCardDetailsApiImpl
import app.auth.keycloak.TokenForScope
import app.auth.model.InitialLoginCompleteResponse
import app.auth.model.InitialLoginVerifyPhoneCompleteRequest
import app.auth.model.InitialLoginVerifyPhoneRequest
import app.auth3.Token4Scope
import account.ChangeEmailAction
import app.onboarding2.OnBoardingApplication
import cardholder.IsAdditionalCardholder
import jaja.co.uk.domain.entity.CustomerEditActions
import jaja.co.uk.domain.entity.PublicDocument
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

// Unified API interface for Retrofit
interface OnboardingAuthApi {

    @GET("/front-end-if-core-service/core-services-api/v1/config/popularTagsSuggestions")
    suspend fun getPopularTagsSuggestions(): PopularTagsAPIImpl.PopularTagsBody

    /**
     * Same endpoint as initAuthSession, but this variant parses the reply as
     * IsAdditionalCardholder, so the two differ only in how the body is read.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/auth/init")
    suspend fun initAuth(@Body body: PhoneVerificationRequest): IsAdditionalCardholder

    /**
     * Sends the same lead body as submitOnboardingLead, but as a PUT on the application path, and
     * reads no response body.
     */
    @PUT("/front-end-if-core-service/core-services-api/v1/onboarding/application")
    suspend fun updateOnboardingApplication(@Body body: OnBoardingApiImpl.OnBoardingLeadBody)

    @POST("/front-end-if-core-service/core-services-api/v1/onboarding/account/lead")
    suspend fun submitOnboardingLead(@Body body: OnBoardingApiImpl.OnBoardingLeadBody)

    @POST("/front-end-if-core-service/core-services-api/v1/useractions/change-email/complete")
    suspend fun completeChangeEmail(@Body body: ChangeEmailCompleteBody)

    @GET("/front-end-if-core-service/v1/public-docs/{app}")
    suspend fun getPublicDocs(
        @Path("app") application: String    // Path is used to dynamically pass the variable within the URL.
    ): PublicDocumentResponse

    /**
     * Status is requested with a POST whose body identifies the application, and the answer is an
     * OnBoardingApplication.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/onboarding/application/status")
    suspend fun getOnboardingStatus(@Body body: OnBoardingApiImpl.OnBoardingStatusBody): OnBoardingApplication

    @GET("/front-end-if-core-service/core-services-api/v1/useractions/limits")
    suspend fun getUserActionLimits(): CustomerEditActions

    /**
     * With no leading slash, this path resolves against the base URL's path rather than the host
     * root, as do validateOtp, addCardToGoogleWallet and completePhoneVerification.
     */
    @POST("front-end-if-core-service/core-services-api/v1/auth/supplementary/onboard")
    suspend fun onboardSupplementary(@Body body: RegistrationApiImpl.CompleteRegistrationBody): RegistrationApiImpl.CompleteRegistrationResponse


    /**
     * The card id goes into the path and the CVV travels in the body. Success is signalled only by
     * the absence of an exception.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/useractions/change-phone/cards/{cardId}/verify-cvv")
    suspend fun verifyCardCvv(
        @Path("cardId") cardId: Long,
        @Body body: ValidateCVVBodyChangePhone
    )


    @POST("/front-end-if-core-service/core-services-api/v1/config/store-public-key")
    suspend fun storePublicKey(@Body body: PublicKeyApiImpl.PublicKeyBody)

    /**
     * Version 2 of auth-init takes an InitialLoginVerifyPhoneRequest, while initPhoneAuth is the
     * v1 form with a PhoneVerificationRequest; both return TokenForScope.
     */
    @POST("/front-end-if-core-service/core-services-api/v2/useractions/verify-phone/auth-init")
    suspend fun initPhoneAuthV2(@Body body: InitialLoginVerifyPhoneRequest): TokenForScope

    @POST("/front-end-if-core-service/core-services-api/v1/useractions/verify-phone/init")
    suspend fun initPhoneVerification(@Body phone: PhoneVerificationRequest): TokenForScope

    /**
     * Takes the same ConfirmPhoneVerification body as validateOtp and completePhoneVerification
     * and, like them, yields a Token4Scope.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/useractions/verify-phone/auth-complete")
    suspend fun completePhoneAuthentication(@Body otp: ConfirmPhoneVerification): Token4Scope

    /**
     * This v2 complete step returns an InitialLoginCompleteResponse instead of the Token4Scope
     * from the v1 completePhoneVerification.
     */
    @POST("/front-end-if-core-service/core-services-api/v2/useractions/verify-phone/complete")
    suspend fun completePhoneVerificationV2(@Body body: InitialLoginVerifyPhoneCompleteRequest): InitialLoginCompleteResponse

    @GET("/front-end-if-core-service/core-services-api/v1/repayments/{accountId}")
    suspend fun getRepayments(
        @Path("accountId") accountId: Long
    ): RepaymentInfo

    @POST("/front-end-if-core-service/core-services-api/v1/auth/init")
    suspend fun initAuthSession(@Body body: PhoneVerificationRequest): TokenForScope

    /**
     * Narrows getPublicDocs to one tagged document. Retrofit URL-encodes both path values before
     * inserting them.
     */
    @GET("/front-end-if-core-service/v1/public-docs/{app}/{tag}")
    suspend fun getPublicDocumentByTag(
        @Path("app") application: String,
        @Path("tag") tag: String
    ): PublicDocument


    @POST("/front-end-if-core-service/core-services-api/v1/useractions/verify-phone/auth-init")
    suspend fun initPhoneAuth(@Body phone: PhoneVerificationRequest): TokenForScope

    @POST("/front-end-if-core-service/core-services-api/v1/useractions/verify-card-details")
    suspend fun verifyCardDetails(
        @Body verifyDetails: VerifyCardDetailsApiImpl.VerifyDetails
    ): Token4Scope


    @POST("front-end-if-core-service/core-services-api/v1/auth/validate-otp")
    suspend fun validateOtp(@Body otp: ConfirmPhoneVerification): Token4Scope


    /**
     * Sends the passcode with its realm, while resetPasscode sends it with a token instead;
     * neither reads a reply.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/auth/passcode")
    suspend fun hashPasscodeWithRealm(@Body hashPasscode: PasscodeHashingImpl.HashPasscodeWithRealm)

    @POST("/front-end-if-core-service/core-services-api/v1/useractions/reset-passcode")
    suspend fun resetPasscode(
        @Body hashPasscode: PasscodeHashingImpl.HashPasscodeWithToken
    )


    /**
     * Starts the email change that completeChangeEmail finishes. Only this init step returns a
     * ChangeEmailAction.
     */
    @POST("/front-end-if-core-service/core-services-api/v1/useractions/change-email/init")
    suspend fun initChangeEmail(@Body body: ChangeEmailInitBody): ChangeEmailAction

    @POST("front-end-if-core-service/card/addToGoogleWallet")
    suspend fun addCardToGoogleWallet(@Body body: GoogleWalletApiImpl.GoogleWalletProvisioningDataRequest): GoogleWalletProvisioningData

    @POST("front-end-if-core-service/core-services-api/v1/useractions/verify-phone/complete")
    suspend fun completePhoneVerification(@Body otp: ConfirmPhoneVerification): Token4Scope
}
