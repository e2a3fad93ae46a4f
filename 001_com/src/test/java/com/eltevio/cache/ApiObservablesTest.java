/*
 * Checks the cache pair in ApiObservables. cacheTransformer stores a result under its key only
 * when saving is asked for and ret is true. cacheFunction swaps a refused result for the stored
 * copy of its key. The three subscriptions fill the cache first, then each cacheFunction call
 * checks one case.
 */
package com.eltevio.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.eltevio.dgc.entity.api.CommunityPageApi;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ApiObservablesTest {

    /**
     * Builds the entity through Gson from JSON, so only ret and name are set, as in a server
     * answer.
     */
    private static CommunityPageApi page(boolean ret, String name) {
        return new Gson().fromJson("{\"ret\":" + ret + ",\"name\":\"" + name + "\"}", CommunityPageApi.class);
    }

    @Test
    public void cachedCopyIsGivenBackOnlyForItsKeyWhenAsked() {
        // saving is asked for: the accepted result is kept under its key; a refused one is not
        Observable.just(page(true, "cached")).compose(ApiObservables.<CommunityPageApi>cacheTransformer(true, "page1")).subscribe();
        // Being refused, this result must not overwrite the copy stored under page1, so the later
        // lookup still yields "cached".
        Observable.just(page(false, "refused")).compose(ApiObservables.<CommunityPageApi>cacheTransformer(true, "page1")).subscribe();
        // saving not asked for: nothing is kept
        Observable.just(page(true, "other")).compose(ApiObservables.<CommunityPageApi>cacheTransformer(false, "page2")).subscribe();

        CommunityPageApi refused = page(false, "refused");
        assertEquals("cached", ApiObservables.cacheFunction(true, "page1", CommunityPageApi.class).call(refused).getName());
        // page2 was never stored because saving was off for it, so the refused result comes back
        // as the same object.
        assertSame(refused, ApiObservables.cacheFunction(true, "page2", CommunityPageApi.class).call(refused));
        assertSame(refused, ApiObservables.cacheFunction(false, "page1", CommunityPageApi.class).call(refused));
        CommunityPageApi fresh = page(true, "fresh");
        // An accepted result passes through unchanged even though page1 has a stored copy.
        assertSame(fresh, ApiObservables.cacheFunction(true, "page1", CommunityPageApi.class).call(fresh));
    }
}
