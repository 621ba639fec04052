/*
 * Base class for server workflow calls. Each subclass picks one EnumWorkflow entry and an action,
 * and the constructors pass these to CustomWorkflow together with a version. run starts the call
 * and raises the optional loading flag. On failure, a matching auth error triggers one
 * re-authentication through LoginManager followed by a rerun; other errors go straight to the
 * ErrorHandler. Subclasses override onSuccess and can use parseResponse to turn a JSON string into
 * T.
 */
package it.calrafen.base.network.api;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.databind.ObjectMapper;

import it.calrafen.base.account.LoginManager;
import it.mxm345.core.ContextClient;
import it.mxm345.core.ContextException;
import it.mxm345.core.CustomWorkflow;

import java.io.IOException;

public abstract class BaseWorkflow<T> extends CustomWorkflow<T> {

    /**
     * Maps each constant to the workflow name sent to CustomWorkflow. The constant name and the
     * string need not match: PROFILE_WORKFLOW, for example, sends laCalrafenActionWorkflow.
     */
    public enum EnumWorkflow {
        PROFILE_WORKFLOW("laCalrafenActionWorkflow"),
        REGISTRATION_WORKFLOW("laCalrafenRegistrationWorkflow"),
        CUSTOMER_WORKFLOW("laCalrafenCustomerWorkflow"),
        CUSTOMER_DATA_WORKFLOW("laCalrafenCustomerDataWorkflow"),
        CUSTOMER_CREDITCARD_WORKFLOW("laCalrafenCustomerCreditCardWorkflow"),
        CUSTOMER_BILLING_ADDRESSES_WORKFLOW("laCalrafenCustomerBillingAddressesWorkflow"),
        CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW("laCalrafenCustomerDeliveryAddressesWorkflow"),
        CATALOG_WORKFLOW("laCalrafenCatalogWorkflow"),
        CART_WORKFLOW("laCalrafenCartWorkflow"),
        CART_INSTORE_WORKFLOW("laCalrafenCartInStoreWorkflow"),
        ORDER_WORKFLOW("laCalrafenOrderWorkflow"),
        STORE_WORKFLOW("laCalrafenStoreWorkflow"),
        STORE_WORKFLOW_2("laFeltrinelliStoreWorkflow2"),
        PAYMENT_GATEWAY_WORKFLOW("laCalrafenPaymentGatewayWorkflow"),
        WISHLIST_WORKFLOW("laCalrafenWishListWorkflow"),
        CHECKOUT_WORKFLOW("laCalrafenCheckoutWorkflow"),
        GIFT_CARD_WORKFLOW("laCalrafenGiftCardWorkflow"),
        LOGIN_WORKFLOW("loginWorkflow"),
        CATALOGUE_WORKFLOW("laCalrafenCatalogueWorkflow"),
        VIDEO_WORKFLOW("laCalrafenVideoWorkflow"),
        CART_CHECKOUT_WORKFLOW("laCalrafenCartInStoreCheckoutWorkflow"),
        WALLET_WORKFLOW("laCalrafenCartInStoreWalletWorkflow"),
        EVENTS_WORKFLOW("laCalrafenEventsWorkflow"),
        PICKUP_POINTS_WORKFLOW("laCalrafenPickupPointsWorkflow"),

        ACTION_WORKFLOW("actionWorkflow");

        private String workflow;

        EnumWorkflow(String workflow) {
            this.workflow = workflow;
        }

        public String getWorkflow() {
            return this.workflow;
        }
    }

    /**
     * Optional loading flag; when it is non-null, run sets it to true on every start, including
     * the rerun after re-authentication.
     */
    private MutableLiveData<Boolean> animatedLoader;
    private final ErrorHandler onError;
    /**
     * Guards the retry. It is set before re-authenticating and never cleared, so one instance
     * re-authenticates at most once, and a second auth failure on the same instance goes to
     * onError.
     */
    private boolean reauthenticated;

    protected BaseWorkflow(ContextClient context, boolean cachable, EnumWorkflow workflow, String action, MutableLiveData<Boolean> animatedLoader, ErrorHandler onError) {
        // Defaults the workflow version to "1".
        this(context, cachable, workflow, action, animatedLoader, onError, "1");
    }

    protected BaseWorkflow(ContextClient context, boolean cachable, EnumWorkflow workflow, String action, MutableLiveData<Boolean> animatedLoader, ErrorHandler onError, String version) {
        super(context, cachable, workflow.getWorkflow(), action, version);

        Log.i("BaseWorkflow", "workflow : " + workflow.getWorkflow() + " - action : " + action);

        this.animatedLoader = animatedLoader;
        this.onError = onError;
    }

    @Override
    public void run() {
        super.run();
        // Runs after super.run() and uses setValue, which LiveData only accepts on the main
        // thread, so run must be called from that thread whenever a loader is given.
        if (animatedLoader != null)
            animatedLoader.setValue(true);
    }

    @Override
    protected void onSuccess(T output) {

    }

    @Override
    protected void onFailure(ContextException exception) {
        // A null exception is ignored entirely, and the handler is not called.
        if (exception != null) {
            // On 401/403 re-authenticate and retry the workflow once
            if (!reauthenticated && exception.status() == -1 &&
                    (exception.getMessage().contains("\"statusCode\": \"403\"") ||
                            exception.getMessage().contains("\"statusCode\": \"401\""))) {

                reauthenticated = true;
                LoginManager loginManager = new LoginManager(client.getContext());

                // Both a real and a fake login rerun this same instance, so the outcome of the
                // second run replaces the failure. Only loginError reports the original exception.
                loginManager.checkAuthentication(new LoginManager.LoginCallback() {
                    @Override
                    public void loginSuccess() {
                        BaseWorkflow.this.run();
                    }

                    @Override
                    public void fakeLoginSuccess() {
                        BaseWorkflow.this.run();
                    }

                    @Override
                    public void loginError() {
                        if (onError != null) {
                            onError.handleError(exception);
                        }
                    }
                });

                // Returning here keeps the original error away from onError while
                // re-authentication is pending.
                return;
            }

            if (onError != null) {
                onError.handleError(exception);
            }
        }
    }

    /**
     * Builds a new ObjectMapper on each call and rethrows parse failures unchecked, so bad JSON
     * reaches the caller as an exception rather than going through onError.
     */
    public T parseResponse(String json, Class<T> type) {
        try {
            return new ObjectMapper().readValue(json, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
