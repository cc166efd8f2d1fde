/*
 * Wraps the gear server calls: categories, reviews, item detail and search, cart, purchase,
 * favorites, backpack and search history. Each public method builds a request through getCalls(),
 * hands it to the inherited call(), and maps the SMTAPICallbacks result onto the caller's
 * APICallback. On success the response's data string is usually decoded with a fresh Gson into a
 * model class. Decoding and delivery sit in one try, so a parse error, or an exception thrown by
 * the caller's own onSuccess, reaches the caller's onFailure. Paged lists share PAGINATION_LIMIT
 * as their page size, and search filters are flattened into a string map before the request is
 * built.
 */
package com.obdatec.app.z.mike.data.apis.requests;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.obdatec.app.common.CollectionUtil;
import com.obdatec.app.z.mike.data.apis.SMTAPI;
import com.obdatec.app.z.mike.data.models.ModelResponse;
import com.obdatec.app.z.mike.data.models.gear.Filter;
import com.obdatec.app.z.mike.data.models.gear.GearResponse;
import com.obdatec.app.z.mike.data.models.gear.GearReview;
import com.obdatec.app.z.mike.data.models.gear.ReviewResponse;
import com.obdatec.app.z.mike.data.models.gear.SearchItem;
import com.obdatec.app.z.mike.data.models.gear.SearchItemArray;
import com.obdatec.app.z.mike.data.models.gear.cart.GetCartResponse;
import com.obdatec.app.z.mike.data.models.gear.cart.PostUserCartResponse;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryModel;
import com.obdatec.app.z.mike.data.models.gear.category.GearCategoryResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GearAPI extends SMTAPI {
    /**
     * Page size of 20 items, sent with the favorites, backpack and search requests.
     */
    public static final int PAGINATION_LIMIT = 20;

    /**
     * Fetches categories below parentId. The request takes marketplace, setAttributes and parentId
     * in that order, which differs from this method's parameter order. Only the category list
     * inside GearCategoryResponse is delivered, not the wrapper.
     */
    public void getGearCategories(Integer parentId, boolean setAttributes, boolean marketplace, APICallback<List<GearCategoryModel>> onGetGearCategoryCallbacks) {
        call(getCalls().getGearCategory(marketplace, setAttributes, parentId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                // Decoding and delivery share one try: if the caller's onSuccess throws, the same
                // callback then also gets onFailure with that throwable.
                try {
                    List<GearCategoryModel> gearCategories = new Gson().
                            fromJson(response.getData(), GearCategoryResponse.class).
                            getGearCategories();

                    onGetGearCategoryCallbacks.onSuccess(gearCategories);
                } catch (Throwable t) {
                    onGetGearCategoryCallbacks.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onGetGearCategoryCallbacks.onFailure(t);
            }
        });
    }

    /**
     * Reviews for one gear item; the ReviewResponse wrapper is unpacked and only its review list
     * is passed on.
     */
    public void getGearReviews(final String gearId, final APICallback<List<GearReview>> onGetGearReviewCallbacks) {
        call(getCalls().getGearReview(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    List<GearReview> gearReviews = new Gson().
                            fromJson(response.getData(), ReviewResponse.class).getReviews();

                    onGetGearReviewCallbacks.onSuccess(gearReviews);
                } catch (Throwable t) {
                    onGetGearReviewCallbacks.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onGetGearReviewCallbacks.onFailure(t);
            }
        });
    }

    /**
     * Submits a review text with a star rating; the raw ModelResponse is passed through without
     * decoding.
     */
    public void postGearReview(int gearId, String review, float stars, final APICallback<ModelResponse> postGearReviewCallback)
    {
        call(getCalls().postGearReview(gearId, review, stars), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    postGearReviewCallback.onSuccess(response);
                } catch (Throwable t) {
                    postGearReviewCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                postGearReviewCallback.onFailure(t);
            }
        });
    }

    /**
     * Category browsing is a search with a null term. Page, category and filters go through
     * getGearSearch, so the same filter flattening and 20-item page size apply.
     */
    public void getUserGearCategory(int page, int categoryId, Map<String, Set<Filter.Value>> filters, final APICallback<GearResponse> callback)
    {
        getGearSearch(page,
                null,
                categoryId,
                filters,
                callback
        );
    }

    /**
     * A single item is fetched as a one-item page: limit 1, offset 0, no store id.
     */
    public void getGearDetail(final String gearId, final APICallback<GearResponse> callback)
    {
        getGear(gearId,
                null,
                1,
                0,
                callback
        );
    }

    /**
     * Shared detail lookup. getGearDetail on the calls object takes offset before limit, the
     * reverse of this method's parameters, so the swap must be kept when editing. The whole data
     * object decodes to GearResponse.
     */
    private void getGear(final String gearId, Integer storeId, int limit, int offset, final APICallback<GearResponse> onGetGearDetailCallbacks) {
        call(getCalls().getGearDetail(gearId, storeId, offset, limit), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    GearResponse gearResponse = new Gson().
                            fromJson(response.getData(), GearResponse.class);

                    onGetGearDetailCallbacks.onSuccess(gearResponse);
                } catch (Throwable t) {
                    onGetGearDetailCallbacks.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                onGetGearDetailCallbacks.onFailure(t);
            }
        });
    }

    /**
     * Adds an item to the cart, identified by gear, merchant and variant ids; the reply decodes to
     * PostUserCartResponse.
     */
    public void postUserCart(int gearId, int merchantId, int variantId, final APICallback<PostUserCartResponse> postUserCartCallback)
    {
        call(getCalls().postUserCart(gearId, merchantId, variantId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    PostUserCartResponse postUserCartResponse = new Gson().
                            fromJson(response.getData(), PostUserCartResponse.class);
                    postUserCartCallback.onSuccess(postUserCartResponse);
                } catch (Throwable t) {
                    postUserCartCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                postUserCartCallback.onFailure(t);
            }
        });
    }

    /**
     * Loads the cart with no request parameters and decodes the reply into GetCartResponse.
     */
    public void getUserCart(final APICallback<GetCartResponse> getUserCartCallback)
    {
        call(getCalls().getUserCart(), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    GetCartResponse getUserCartResponse = new Gson().
                            fromJson(response.getData(), GetCartResponse.class);
                    getUserCartCallback.onSuccess(getUserCartResponse);
                } catch (Throwable t) {
                    getUserCartCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                getUserCartCallback.onFailure(t);
            }
        });
    }

    /**
     * Removes one gear item from the cart by id; the reply is passed on undecoded.
     */
    public void deleteUserCart(int gearId, final APICallback<ModelResponse> deleteUserCartCallback)
    {
        call(getCalls().deleteUserCart(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    deleteUserCartCallback.onSuccess(response);
                } catch (Throwable t) {
                    deleteUserCartCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                deleteUserCartCallback.onFailure(t);
            }
        });
    }

    /**
     * Completes a purchase for a checkout id with the given payment method string and passes the
     * raw response through.
     */
    public void postGearPurchase(int checkoutId, String paymentMethod, final APICallback<ModelResponse> postGearPurchaseCallback)
    {
        call(getCalls().postGearPurchase(checkoutId, paymentMethod), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    postGearPurchaseCallback.onSuccess(response);
                } catch (Throwable t) {
                    postGearPurchaseCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                postGearPurchaseCallback.onFailure(t);
            }
        });
    }

    /**
     * Favorites are paged with PAGINATION_LIMIT. This request takes the limit before the page,
     * unlike getGearSearch, which takes the page first.
     */
    public void getGearFavorites(final int page, final APICallback<GearResponse> gearItemsCallback)
    {
        call(getCalls().getGearFavorites( PAGINATION_LIMIT, page), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    GearResponse gearResponse = new Gson().fromJson(response.getData(), GearResponse.class);
                    gearItemsCallback.onSuccess(gearResponse);
                } catch (Throwable t) {
                    gearItemsCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                gearItemsCallback.onFailure(t);
            }
        });
    }

    /**
     * Favorite removal and addition mirror each other: both send only the gear id and return the
     * undecoded response.
     */
    public void deleteGearFavorite(int gearId, final APICallback<ModelResponse> deleteUserCartCallback)
    {
        call(getCalls().deleteGearFavorite(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    deleteUserCartCallback.onSuccess(response);
                } catch (Throwable t) {
                    deleteUserCartCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                deleteUserCartCallback.onFailure(t);
            }
        });
    }

    public void postGearFavorite(int gearId, final APICallback<ModelResponse> postUserCartCallback)
    {
        call(getCalls().postGearFavorite(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    postUserCartCallback.onSuccess(response);
                } catch (Throwable t) {
                    postUserCartCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                postUserCartCallback.onFailure(t);
            }
        });
    }

    /**
     * Lists one backpack by id, 20 items per page, decoded into the same GearResponse used for
     * search and favorites.
     */
    public void getGearBackpack(String backpackId, int page, final APICallback<GearResponse> gearBackpackCallback)
    {
        call(getCalls().getGearBackpack(backpackId, PAGINATION_LIMIT, page), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    GearResponse gearResponse = new Gson().fromJson(response.getData(), GearResponse.class);
                    gearBackpackCallback.onSuccess(gearResponse);
                } catch (Throwable t) {
                    gearBackpackCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                gearBackpackCallback.onFailure(t);
            }
        });
    }

    /**
     * Adding to and removing from the backpack send only the gear id; neither takes the backpack
     * id that getGearBackpack uses.
     */
    public void postGearBackpack(int gearId, final APICallback<ModelResponse> gearBackpackCallback)
    {
        call(getCalls().postGearBackpack(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    gearBackpackCallback.onSuccess(response);
                } catch (Throwable t) {
                    gearBackpackCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                gearBackpackCallback.onFailure(t);
            }
        });
    }

    public void deleteGearBackpack(int gearId, final APICallback<ModelResponse> gearBackpackCallback)
    {
        call(getCalls().deleteGearBackpack(gearId), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    gearBackpackCallback.onSuccess(response);
                } catch (Throwable t) {
                    gearBackpackCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                gearBackpackCallback.onFailure(t);
            }
        });
    }

    /**
     * Recent searches for a location; the SearchItemArray wrapper is unpacked to its item list.
     */
    public void getGearSearchHistory(String location, final APICallback<List<SearchItem>> responseCallback)
    {
        call(getCalls().getGearSearchHistory(location), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    SearchItemArray searchItemArray = new Gson().fromJson(response.getData(), SearchItemArray.class);
                    responseCallback.onSuccess(searchItemArray.getItems());
                } catch (Throwable t) {
                    responseCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                responseCallback.onFailure(t);
            }
        });
    }

    /**
     * Records a search without telling the caller anything. Both callbacks are empty, so success
     * and failure are both dropped.
     */
    public void postGearSearchHistory(String location)
    {
        call(getCalls().postGearSearchHistory(location), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }

    /**
     * Filters are flattened before the request is built, so a null filter map still sends an empty
     * query map. Page comes first and PAGINATION_LIMIT second. searchByTerm and categoryId may be
     * null, since getUserGearCategory passes a null term.
     */
    public void getGearSearch(int page, String searchByTerm, Integer categoryId, Map<String, Set<Filter.Value>> filters, final APICallback<GearResponse> gearCallback)
    {
        HashMap<String, String> gearFilterQuery = getGearFilterQuery(filters);
        call(getCalls().getGearSearch(page, PAGINATION_LIMIT, searchByTerm, categoryId, gearFilterQuery), new SMTAPICallbacks() {
            @Override
            public void onSuccess(ModelResponse response) {
                try {
                    GearResponse gearResponse = new Gson().fromJson(response.getData(), GearResponse.class);
                    gearCallback.onSuccess(gearResponse);
                } catch (Throwable t) {
                    gearCallback.onFailure(t);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                gearCallback.onFailure(t);
            }
        });
    }
    /**
     * Turns each filter key into one query value by joining the selected values' strings with a
     * pipe. Example: {"color": {red, blue}} becomes {"color": "red|blue"}, in the Set's iteration
     * order. A null map yields an empty map.
     */
    private HashMap<String, String> getGearFilterQuery(Map<String, Set<Filter.Value>> filters) {
        HashMap<String, String> gearFilters = new HashMap<>();

        if(filters == null) {
            return gearFilters;
        }

        for(String key : filters.keySet()) {
            String value = TextUtils.join("|", CollectionUtil.map(filters.get(key), new CollectionUtil.Function<Filter.Value, String>() {
                @Override
                public String invoke(Filter.Value value) {
                    return value.getValue();
                }
            }));

            gearFilters.put(key, value);
        }
        return gearFilters;
    }
}
