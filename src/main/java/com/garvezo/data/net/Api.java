/*
 * Declares the app's HTTP endpoints for Retrofit 1, which builds the working client at runtime.
 * Methods with a return type run synchronously on the calling thread and throw a RetrofitError on
 * transport failure. Void methods ending in a Callback return at once and hand the decoded body to
 * the callback later. Older action routes such as /vente, /account and /home pass everything as
 * GET query strings. Resource routes under /basket, /customers, /relays and /vouchers use path
 * ids, form fields, JSON bodies, PATCH and DELETE.
 */
package com.garvezo.data.net;

import com.garvezo.data.requestEntity.ShippingAddressPost;
import com.garvezo.domain.Basket;
import com.garvezo.domain.BasketProduct;
import com.garvezo.domain.Country;
import com.garvezo.domain.Member;
import com.garvezo.domain.PickupStation;
import com.garvezo.domain.Shipping;
import com.garvezo.domain.SmartdealSale;
import com.garvezo.domain.model.apiv2.ShippingAddressApiV2;
import com.garvezo.domain.response.AccountResponse;
import com.garvezo.domain.response.AddressUpdateResponse;
import com.garvezo.domain.response.AlertAvailabilityResponse;
import com.garvezo.domain.response.AmbianceResponse;
import com.garvezo.domain.response.EarlyBirdTrackingResponse;
import com.garvezo.domain.response.InterstitialResponse;
import com.garvezo.domain.response.MemberUpdateResponse;
import com.garvezo.domain.response.NotificationLoadingResponse;
import com.garvezo.domain.response.NotificationUpdateResponse;
import com.garvezo.domain.response.OrderListLoadingResponse;
import com.garvezo.domain.response.OrderResponse;
import com.garvezo.domain.response.ProductListResponse;
import com.garvezo.domain.response.ProductResponse;
import com.garvezo.domain.response.ResetPasswordResponse;
import com.garvezo.domain.response.SaleListResponse;
import com.garvezo.domain.response.VoucherListResponse;
import com.garvezo.domain.response.apiv1.ForgottenPasswordResponse;
import com.garvezo.domain.response.apiv1.SignInResponse;
import com.garvezo.domain.response.apiv1.SignUpResponse;
import com.garvezo.domain.response.apiv1.SponseesLoadingResponse;
import com.garvezo.domain.response.apiv1.SponsoringResponse;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.PATCH;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;
import retrofit.http.QueryMap;

public interface Api {
    /**
     * Sale list for a signed-in member; ApiImpl chooses between this and getSaleListNotLogged
     * depending on whether a session id is stored.
     */
    @GET("/vente/index")
    SaleListResponse getSaleList();

    @GET("/vente/indexUnsigned")
    SaleListResponse getSaleListNotLogged();

    /**
     * The category id goes out as iCategoryId here, while the product endpoints below spell it
     * iCategorieId; each query name must match the server exactly.
     */
    @GET("/vente/sale")
    AmbianceResponse getAmbiance(@Query("iCategoryId") String categorieId);

    /**
     * Records a click on a recommended product, identified by its widget id and product group id.
     */
    @GET("/activity/productRecommendationTracking")
    EarlyBirdTrackingResponse trackClicOnRecommendation(@Query("widgetId") String widgetId, @Query("iProduitGroupId") String iProduitGroupId);

    /**
     * The recommendation count travels as a string, like every other query value on these routes.
     */
    @GET("/vente/produit")
    ProductResponse getProduct(@Query("iCategorieId") String iCategorieId, @Query("iProduitGroupId") String iProduitGroupId, @Query("numb_recommendations") String nbRecommendations);

    @GET("/vente/categorieListing")
    ProductListResponse getProducts(@Query("iCategorieId") String iCategorieId);

    @GET("/tunnel/vouchers")
    VoucherListResponse getVouchers();

    @GET("/account/interstitial")
    InterstitialResponse getInterstitial();


    /**
     * Synchronous sign-in; ApiImpl reads the error text inside the returned body rather than
     * relying on the HTTP status.
     */
    @GET("/home/signIn")
    SignInResponse signIn(@Query("sEmail") String email, @Query("sPassword") String password);

    /**
     * cgv and partner expect the strings "1" or "0", which ApiImpl.signup derives from booleans;
     * civility is filled from the caller's gender argument.
     */
    @GET("/home/register")
    SignUpResponse signUp(
        @Query("civ") String civility,
        @Query("prenom") String firstname, @Query("nom") String lastname,
        @Query("email") String email, @Query("password") String password,
        @Query("birthday") String birthday, @Query("cgv") String cgv,
        @Query("partner") String partnerOptin,
        @Query("operation") String operation);

    /**
     * Asynchronous account reads: each returns immediately and delivers the decoded body to the
     * callback.
     */
    @GET("/account/getNotification")
    void getNotifications(Callback<NotificationLoadingResponse> res);

    @GET("/account/orderList")
    void getOrders(Callback<OrderListLoadingResponse> res);

    @GET("/account/sponsorshipList")
    void getSponsees(Callback<SponseesLoadingResponse> res);

    @GET("/account/order")
    void getOrder(@Query("iOrderId") String order, Callback<OrderResponse> res);

    /**
     * All recipient addresses go in a single aEmails value; joining them is up to the caller.
     */
    @GET("/account/sponsorship")
    void sponsor(@Query("aEmails") String addresses, Callback<SponsoringResponse> res);

    /**
     * Profile, newsletter flags and password change share one request of eleven query values plus
     * the callback.
     */
    @GET("/account/updateMember")
    void updateAccount(@Query("civility") String civility,
                       @Query("lastname") String lastname,
                       @Query("firstname") String firstname,
                       @Query("birthday") String birthday,
                       @Query("email") String email,
                       @Query("daily_newsletter") String dailyNewsletter,
                       @Query("weekly_newsletter") String weeklyNewsletter,
                       @Query("partner") String partnerNewsletter,
                       @Query("old_password") String old_password,
                       @Query("password") String password,
                       @Query("phone") String phone,
                       Callback<MemberUpdateResponse> res);

    @GET("/account/getAccount")
    void getAccount(Callback<AccountResponse> res);


    /**
     * Callback-based address creation on the older route; the synchronous createAddress overload
     * below posts a JSON body to /customers/l instead. The country travels as an id string.
     */
    @GET("/account/createAdress")
    void createAddress(
        @Query("sDescription") String description,
        @Query("sCivility") String civility,
        @Query("sLastname") String lastname, @Query("sFirstname") String firstname,
        @Query("sAdress") String adress, @Query("sAdressComp") String adressComplement,
        @Query("sZipcode") String zipcode,
        @Query("sCity") String city, @Query("iCountryId") String country,
        @Query("sPhone") String phone,
        Callback<AddressUpdateResponse> res);

    /**
     * Removes an address by id string through the tunnel route; a DELETE overload below removes by
     * integer id on /customers.
     */
    @GET("/tunnel/removeShippingAdress")
    void removeAddress(
        @Query("iAdressId") String iAdressId,
        Callback<AddressUpdateResponse> res);

    /**
     * Same fields as createAddress plus iAdressId, which selects the address to overwrite.
     */
    @GET("/account/updateAdress")
    void updateAddress(
        @Query("sDescription") String description,
        @Query("sCivility") String civility,
        @Query("sLastname") String lastname, @Query("sFirstname") String firstname,
        @Query("sAdress") String adress, @Query("sAdressComp") String adressComplement,
        @Query("sZipcode") String zipcode,
        @Query("sCity") String city, @Query("iCountryId") String country,
        @Query("sPhone") String phone, @Query("iAdressId") String iAdressId,
        Callback<AddressUpdateResponse> res);


    /**
     * All four values go in a form-encoded body rather than the query string.
     */
    @FormUrlEncoded
    @POST("/login/ajaxResetPasswordAction")
    ResetPasswordResponse resetPassword(@Field("password") String password,
                                 @Field("passwordConfirm") String passwordConfirm,
                                 @Field("idMembre") String userId, @Field("token") String token);


    /**
     * Single form field; ApiImpl.forgotPassword wraps any error text from the reply into an
     * ApiException.
     */
    @FormUrlEncoded
    @POST("/login/ajaxSendResetPasswordLink")
    ForgottenPasswordResponse forgotPassword(@Field("email") String email);

    /**
     * Product, product group and sale ids are sent together to identify the item to watch.
     */
    @GET("/vente/alertDisponibility")
    void alertWhenAvailable(@Query("iProduitId") String iProduitId,
                            @Query("iProduitGroupId") String iProduitGroupId,
                            @Query("iVenteId") String iVenteId, Callback<AlertAvailabilityResponse> res);

    /**
     * Although the method is POST, each map entry becomes a query parameter, with the Integer
     * values converted to text.
     */
    @POST("/account/updateNotification")
    void updateNotification(@QueryMap Map<String, Integer> parameters, Callback<NotificationUpdateResponse> res);

    /**
     * Both values are strings, so the enabled flag is sent as text; the reply comes back untyped
     * as a JsonObject.
     */
    @GET("/account/push")
    void push(@Query("sPushEnabled") String sIsEnabled,
              @Query("sPushToken") String sGcmToken, Callback<JsonObject> res);

    @GET("/home/updateAdvertisingId")
    void updateAdvertisingId(@Query("iAdvertisingId") String iAdvertisingId, Callback<JsonObject> res);

    /**
     * From here on, the resource-style routes return domain objects decoded directly from the JSON
     * body.
     */
    @GET("/countries")
    List<Country> getCountries();

    @GET("/member")
    Member getMember();

    @GET("/url/paymentV2")
    String getPaymentURL();

    /**
     * Three overloads share /relays: with no filter, by customer id, or by latitude and longitude;
     * the overload used decides the query string.
     */
    @GET("/relays")
    List<PickupStation> getPickupStations();

    @GET("/relays")
    List<PickupStation> getPickupStations(@Query("idCustomer") int customerId);

    @GET("/relays")
    List<PickupStation> getPickupStations(@Query("latitude") double lat, @Query("longitude") double lng);

    /**
     * Returns the raw Response because no body is decoded; the int fills {idCustomer}.
     */
    @DELETE("/customers/{idCustomer}")
    retrofit.client.Response removeAddress(@Path("idCustomer") int idCustomer);

    @GET("/customers/l")
    List<ShippingAddressApiV2> getShippingAddresses();

    /**
     * The ShippingAddressPost body is serialized by the adapter's converter, and the created
     * address is decoded from the reply.
     */
    @POST("/customers/l")
    ShippingAddressApiV2 createAddress(@Body ShippingAddressPost shippingAddressPost);

    /**
     * PATCH on the same resource as setShippingAddress and setPhoneNumber, but with a serialized
     * body instead of form fields.
     */
    @PATCH("/customers/l/{idCustomer}")
    ShippingAddressApiV2 updateAddress(@Path("idCustomer") int idCustomer, @Body ShippingAddressPost shippingAddressPost);

    /**
     * isSelected is sent as the text form of the boolean in a form-encoded body.
     */
    @FormUrlEncoded
    @PATCH("/customers/l/{idCustomer}")
    ShippingAddressApiV2 setShippingAddress(@Path("idCustomer") int idCustomer, @Field("isSelected") boolean isSelected);

    @GET("/basket/shipping")
    Shipping getShippingModes();

    /**
     * Relay type and relay id go as form fields; only the raw Response comes back.
     */
    @FormUrlEncoded
    @PATCH("/basket/shipping/relay")
    retrofit.client.Response selectPickupStation(@Field("shippingCostRelayTypeSelect") String relayType, @Field("shippingCostRelayIdSelect") String shippingCostRelayIdSelect);

    /**
     * Both home-delivery selections are sent together in one form body.
     */
    @FormUrlEncoded
    @PATCH("/basket/shipping/home")
    retrofit.client.Response selectShippingMode(@Field("shippingCostHomeSmallSelect") String shippingCostHomeSmallSelect, @Field("shippingCostHomeBigSelect") String shippingCostHomeBigSelect);

    /**
     * Besides the phone, this one form-encoded PATCH updates the country, floor, both door codes
     * and the comment of the address; the countryIso field carries the int countryId.
     */
    @FormUrlEncoded
    @PATCH("/customers/l/{idCustomer}")
    ShippingAddressApiV2 setPhoneNumber(@Path("idCustomer") int idCustomer, @Field("phone") String phoneNumber, @Field("countryIso") int countryId, @Field("floor") String floor, @Field("doorCode") String doorCode, @Field("doorCode2") String doorCode2, @Field("comment") String comment);

    /**
     * Sends the step name as a form field; no body is decoded.
     */
    @FormUrlEncoded
    @PATCH("/tracking/tunnel")
    retrofit.client.Response trackFunnelStep(@Field("step") String step);

    /**
     * The int argument fills {voucherId}, and selected is sent as the text of the boolean.
     */
    @FormUrlEncoded
    @PATCH("/vouchers/{voucherId}")
    retrofit.client.Response updateVoucher(@Path("voucherId") int idCustomer, @Field("selected") boolean isSelected);

    /**
     * The full basket and the basket properties both decode into Basket.
     */
    @GET("/basket")
    Basket getCart();

    @GET("/basket/properties")
    Basket getCartProperties();

    /**
     * The form body carries hooksId, variantId and quantity; the resulting BasketProduct is
     * decoded from the reply.
     */
    @FormUrlEncoded
    @POST("/basket/products")
    BasketProduct addProduct(@Field("hooksId") String hooksId, @Field("variantId") String variantId, @Field("quantity") int quantity);

    /**
     * Addresses the basket line by variantId in the path, while removeProduct addresses it by
     * hooksId.
     */
    @FormUrlEncoded
    @PATCH("/basket/products/{variantId}")
    BasketProduct updateProductCount(@Field("quantity") int count, @Path("variantId") String variantId);

    @DELETE("/basket/products/{hooksId}")
    retrofit.client.Response removeProduct(@Path("hooksId") String hooksId);

    /**
     * POST with no parameters or body.
     */
    @POST("/basket/privileges")
    BasketProduct addPrivileges();

    /**
     * The deal id is placed in the path as a string.
     */
    @GET("/smartdeals/{dealId}")
    SmartdealSale getSmartdealSale(@Path("dealId") String dealId);
}
