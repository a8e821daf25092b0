// Stand-in for MVPArt's IRepositoryManager.
package me.jessyan.art.mvp;

public interface IRepositoryManager {
    <T> T createRepository(Class<T> repository);

    <T> T createRetrofitService(Class<T> service);

    <T> T createCacheService(Class<T> cache);
}
