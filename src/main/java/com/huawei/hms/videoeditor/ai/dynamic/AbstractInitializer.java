/*
 * Resolves, for one named dynamic module, the Context to load it from and a delegate built from
 * its creator class, and caches both. initial must run first; the application context it stores
 * also serves as the LOCAL context. getDynamicContext asks the context policy for a context, and
 * switchDynamicContextIfNeed may replace a remote one with the local one. getDynamicDelegate loads
 * the creator class through that context's class loader and passes the instance to the subclass
 * bridge. switchDynamicContext and release drop cached state so the next getter call rebuilds it.
 */
package com.huawei.hms.videoeditor.ai.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.huawei.hms.feature.dynamic.DynamicModule;
import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;
import com.huawei.hms.videoeditor.ai.dynamic.policy.IContextPolicy;
import com.huawei.hms.videoeditor.ai.dynamic.policy.LocalPolicy;
import com.huawei.hms.videoeditor.ai.dynamic.policy.PreferHighestOrLocal;
import com.huawei.hms.videoeditor.ai.dynamic.policy.PreferHighestOrRemote;
import com.huawei.hms.videoeditor.ai.dynamic.policy.RemotePolicy;

import java.util.Locale;

public abstract class AbstractInitializer implements IInitializer {
    public static final IContextPolicy POLICY_LOCAL = new LocalPolicy();
    public static final IContextPolicy POLICY_REMOTE = new RemotePolicy();
    public static final IContextPolicy POLICY_PREFER_HIGHEST_OR_LOCAL = new PreferHighestOrLocal();
    public static final IContextPolicy POLICY_PREFER_HIGHEST_OR_REMOTE = new PreferHighestOrRemote();
    private static final String TAG = "AbstractInitializer";
    /**
     * Set by initial; other methods compare against it by identity to tell LOCAL from REMOTE.
     */
    private Context mApplicationContext;
    /**
     * Filled lazily without locking; null means not yet resolved, so the next getter call resolves
     * it again.
     */
    private volatile Context mDynamicContext;
    private volatile IInterface mDynamicDelegate;
    protected Context getApplicationContext() {
        if (mApplicationContext != null) {
            return mApplicationContext;
        }
        throw new IllegalStateException("initial must be called first");
    }
    @Override
    public void initial(Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("applicationContext can't be null");
        }
        Context dynamicContext = applicationContext.getApplicationContext();
        // Prefers the process-wide application context and falls back to the given context only
        // when that is null.
        this.mApplicationContext = dynamicContext != null ? dynamicContext : applicationContext;
    }
    @Override
    public IInterface getDynamicDelegate() {
        if (mDynamicDelegate != null) {
            return mDynamicDelegate;
        }
        Context dynamicContext = getDynamicContext();
        if (dynamicContext == null) {
            return null;
        }
        // On any failure the delegate stays null and the context is force-switched to local if a
        // local module exists, so a later call retries with the local class loader.
        try {
            mDynamicDelegate = generateDynamicDelegateBridge(
                ((IBinder) dynamicContext.getClassLoader().loadClass(getCreatorClass()).newInstance()));
        } catch (Exception e) {
            SmartLog.e(TAG, "getDynamicDelegate Exception e: " + e);
            switchDynamicContextIfNeed(dynamicContext, true);
        }
        return mDynamicDelegate;
    }
    protected abstract IInterface generateDynamicDelegateBridge(IBinder iBinder) throws Exception;
    protected abstract String getCreatorClass();
    @Override
    public Context getDynamicContext() {
        if (mDynamicContext != null) {
            return mDynamicContext;
        }
        // The policy may return null, the application context or a module context;
        // switchDynamicContextIfNeed then vets the choice.
        Context currentContextAttempt = getContextPolicy().getDynamicContext(getApplicationContext(), getModuleName());
        switchDynamicContextIfNeed(currentContextAttempt, false);
        return mDynamicContext;
    }
    /**
     * A null or local attempt is stored as is. A remote attempt becomes the application context
     * only when a local module exists and either the switch is forced or the creator class was not
     * loaded by an HMS class loader; e.g. needForce false, creator remote, local version 3 keeps
     * the remote context.
     */
    private Context switchDynamicContextIfNeed(Context currentContextAttempt, boolean needForce) {
        if (currentContextAttempt == null || currentContextAttempt == getApplicationContext()) {
            SmartLog.e(TAG, String.format(Locale.ENGLISH,
                "%s -> No need to switch because the context of the dynamic module is null or the context of full sdk",
                getModuleName()));
        } else {
            boolean isCallerAppInForbidden = isCreatorClassRemote(currentContextAttempt);
            boolean isHasLocal = isLocalExisted();
            SmartLog.e(TAG, String.format(Locale.ENGLISH, "%s -> isForce = %b, isCreatorClassRemote = %b, isLocalExisted = %b", getModuleName(), needForce, isCallerAppInForbidden, isHasLocal));
            if ((needForce || !isCallerAppInForbidden) && isHasLocal) {
                currentContextAttempt = getApplicationContext();
                SmartLog.e(TAG, String.format(Locale.ENGLISH, "%s -> Force to switch the context of the dynamic module to the context of full sdk", getModuleName()));
            }
        }
        String ctxType = currentContextAttempt == null ? "NULL" : (currentContextAttempt == getApplicationContext() ? "LOCAL" : "REMOTE");
        SmartLog.e(TAG, String.format(Locale.ENGLISH, "%s -> The context of the dynamic module belongs to %s", getModuleName(), ctxType));
        this.mDynamicContext = currentContextAttempt;
        return this.mDynamicContext;
    }
    @Override
    public boolean switchDynamicContext() {
        SmartLog.e(TAG, String.format(Locale.ENGLISH, "%s -> Something wrong, need to switch context, current is %s",
            getModuleName(), mDynamicContext == null ? "NULL" : (mDynamicContext == getApplicationContext() ? "LOCAL" : "REMOTE")));
        // With no local module to fall back to, or when the context is already local, nothing
        // changes and false is returned.
        if (!isLocalExisted() || mDynamicContext == getApplicationContext()) {
            return false;
        }
        mDynamicContext = getApplicationContext();
        // Clearing the delegate makes the next getDynamicDelegate rebuild it from the local class
        // loader.
        mDynamicDelegate = null;
        SmartLog.e(TAG, String.format(Locale.ENGLISH, "%s -> Switch the context of the dynamic module to %s", getModuleName(), "LOCAL"));
        return true;
    }
    private boolean isCreatorClassRemote(Context context) {
        boolean isRemote = false;
        try {
            // A creator class whose defining loader's class name contains com.huawei.hms counts as
            // remote; a missing class yields false.
            ClassLoader classLoader = context.getClassLoader().loadClass(getCreatorClass()).getClassLoader();
            if (classLoader != null) {
                isRemote = classLoader.getClass().getName().contains("com.huawei.hms");
            }
        } catch (ClassNotFoundException e) {
            SmartLog.e(TAG, "isCreatorClassRemote ClassNotFoundException e: " + e);
        }
        return isRemote;
    }
    @Override
    public int getLocalVersion() {
        return DynamicModule.getLocalVersion(getApplicationContext(), getModuleName());
    }
    @Override
    public int getRemoteVersion() {
        try {
            return DynamicModule.getRemoteVersion(getApplicationContext(), getModuleName());
        } catch (DynamicModule.LoadingException e) {
            SmartLog.e(TAG, "getRemoteVersion DynamicModule.LoadingException e: " + e);
            // -1 makes isRemoteExisted report false when the remote version can't be queried.
            return -1;
        }
    }
    /**
     * Subclasses may override this; getLoadExceptionBundle skips its work for POLICY_LOCAL.
     */
    protected IContextPolicy getContextPolicy() {
        return POLICY_PREFER_HIGHEST_OR_REMOTE;
    }
    @Override
    public boolean isLocalExisted() {
        // A version of 0 or less means no local module is available.
        return getLocalVersion() > 0;
    }
    @Override
    public boolean isRemoteExisted() {
        return getRemoteVersion() > 0;
    }
    @Override
    public synchronized Bundle getLoadExceptionBundle() {
        Bundle bundle = null;
        // Runs only when no context is cached and the policy isn't local. If resolving a context
        // now succeeds, there is no error to report. Otherwise a PREFER_REMOTE load is tried only
        // to capture the LoadingException's bundle.
        if (mDynamicContext == null && getContextPolicy() != POLICY_LOCAL) {
            if (getDynamicContext() != null) {
                return null;
            }
            try {
                DynamicModule.load(getApplicationContext(), DynamicModule.PREFER_REMOTE, getModuleName()).getModuleContext();
            } catch (DynamicModule.LoadingException e) {
                SmartLog.e(TAG, "getLoadExceptionBundle DynamicModule.LoadingException e: " + e);
                bundle = e.getBundle();
            }
        }
        return bundle;
    }
    @Override
    public boolean isOperational() {
        // Resolving and caching the context and delegate is a side effect of this check.
        return getDynamicDelegate() != null;
    }
    @Override
    public void release() {
        // The application context is kept, so initial need not be called again.
        releaseDynamicContext();
        releaseDynamicDelegate();
    }
    protected void releaseDynamicContext() {
        this.mDynamicContext = null;
    }
    protected void releaseDynamicDelegate() {
        this.mDynamicDelegate = null;
    }
    protected abstract int getMinApkVersion();
    protected abstract String getModuleName();
}
