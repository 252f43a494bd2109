package app.ads2;

/**
 * The request a load is made for (LoadParams); its parts are read by the SDK's loader, which is not in the tree.
 */
public interface AppRequest {}
