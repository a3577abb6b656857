package com.applovin.impl.sdk.e;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import org.json.JSONObject;

/**
 * Base task for a JSON POST to an endpoint named by a(); subclasses add their own fields and
 * choose the timeout passed through h().
 */
public abstract class y extends a_2 {
    protected y(String taskName, com.applovin.impl.sdk.m sdk) {
        super(taskName, sdk);
    }

    protected abstract String a();

    protected void a(int errorCode) {
        com.applovin.impl.sdk.utils.g.a(errorCode, this.b);
    }

    protected abstract void a(JSONObject payload);

    /**
     * The request path and backup path both come from a(), and an empty JSONObject is set as the
     * fallback response. The callback is invoked from the queued task, not inside this method.
     */
    void a(JSONObject body, com.applovin.impl.sdk.network.b_2.c_2<JSONObject> callback) {
        com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a_2) com.applovin.impl.sdk.network.c_2.a(this.b)
                .a(com.applovin.impl.sdk.utils.g.a(a(), this.b)).c(com.applovin.impl.sdk.utils.g.b(a(), this.b))
                .a(com.applovin.impl.sdk.utils.g.e(this.b)).b("POST").a(body)
                .d(this.b.a(com.applovin.impl.sdk.c.b_2.eB).booleanValue())).a((Object) new JSONObject()).a(h()).a();
        u<JSONObject> task = new u<JSONObject>(request, this.b) {
            @Override
            public void a(int statusCode, String message, JSONObject response) {
                callback.a(statusCode, message, response);
            }

            @Override
            public void a(JSONObject response, int statusCode) {
                callback.a(response, statusCode);
            }
        };
        // Both retry-related settings have to be in place before the task is queued on line 40,
        // because the task starts running from there.
        task.a(com.applovin.impl.sdk.c.b_2.aX);
        task.b(com.applovin.impl.sdk.c.b_2.aY);
        this.b.S().a(task);
    }

    protected abstract int h();

    /**
     * Each id-like field is added only when its setting is enabled, and "cuid" also needs a valid
     * string. The subclass hook runs last, so a key it writes replaces one put here.
     */
    protected JSONObject i() {
        JSONObject params = new JSONObject();
        String userId = this.b.m();
        if (this.b.a(com.applovin.impl.sdk.c.b_2.ds).booleanValue() && StringUtils.isValidString(userId)) {
            JsonUtils.putString(params, "cuid", userId);
        }
        if (this.b.a(com.applovin.impl.sdk.c.b_2.du).booleanValue()) {
            JsonUtils.putString(params, "compass_random_token", this.b.n());
        }
        if (this.b.a(com.applovin.impl.sdk.c.b_2.dw).booleanValue()) {
            JsonUtils.putString(params, "applovin_random_token", this.b.o());
        }
        a(params);
        return params;
    }
}
