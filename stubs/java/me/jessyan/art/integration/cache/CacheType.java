// Stand-in for MVPArt's CacheType.
package me.jessyan.art.integration.cache;

public enum CacheType {
    /**
     * This stub has only EXTRAS, while MVPArt also defines cache types for its Retrofit and
     * RxCache services.
     */
    EXTRAS
}
