/*
 * Exposes the self-update SDK as a lazily created singleton whose instance methods pass straight
 * through to TMAssistantSDKImpl.get(), returning its results unchanged. Static methods report a
 * fixed SDK name, version name, version code and build number. Callers are expected to call init
 * or initDebug before starting or checking an update, and destroy to release the callbacks and
 * context.
 */
package com.tencent.tmselfupdatesdk.entry;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.tmselfupdatesdk.ITMSelfUpdateListener;
import com.tencent.tmselfupdatesdk.YYBDownloadListener;

public class TMSelfUpdateManagerImpl
{

	protected static final String TAG = "TMSelfUpdate_" + TMSelfUpdateManagerImpl.class.getSimpleName();
	protected static TMSelfUpdateManagerImpl mInstance;

	/**
	 * Synchronized lazy creation, so concurrent first callers share a single instance.
	 */
	public static synchronized TMSelfUpdateManagerImpl getInstance()
	{
		if (null == mInstance)
		{
			mInstance = new TMSelfUpdateManagerImpl();
		}
		return mInstance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private TMSelfUpdateManagerImpl()
	{
		super();

	}

	public static String getSDKName()
	{
		return "selfUpdate";
	}
	
	public static String getSDKVersionName()
	{
		return "3.0.10";
	}
	
	public static int getSDKVersionCode()
	{
		return 3081;
	}
	
	/**
	 * Parses a fixed numeric string and returns it; the fallback 1000 is reached only if that
	 * parse throws.
	 */
	public static int getSDKBuildNo()
	{
		try 
		{
			return Integer.parseInt("2023");
		} 
		catch (Throwable e) 
		{
			e.printStackTrace();
		}
		
		return 1000;
	}
	
	//sdk初始化
    public int init(Context context, String url, ITMSelfUpdateListener uiListener, YYBDownloadListener yybDownloadListener, Bundle extraInfo) throws PackageManager.NameNotFoundException
    {
        // Returns the int status from initSelfUpdate and lets a NameNotFoundException propagate to
        // the caller.
        return TMAssistantSDKImpl.get().initSelfUpdate(context, url, uiListener, yybDownloadListener, extraInfo);
    }
	
    //sdk初始化
    public int initDebug(Context context, String url, ITMSelfUpdateListener uiListener, YYBDownloadListener yybDownloadListener, Bundle extraInfo) throws PackageManager.NameNotFoundException
    {
        // Same arguments and result as init, but routed to the SDK's debug initialiser.
        return TMAssistantSDKImpl.get().initSelfUpdateDebug(context, url, uiListener, yybDownloadListener, extraInfo);
    }
	
	//销毁回调和上下文
    public void destroy()
    {
       TMAssistantSDKImpl.get().destroy();
    }
	
	//开启自更新
    public int startSelfUpdate(boolean useYYB)
    {
       // useYYB is passed through to select whether the update is delivered through the app store
       // client; the int result comes unchanged from the SDK.
       return TMAssistantSDKImpl.get().startSelfUpdate(useYYB);
    }
    
	/**
	* @brief 切换sdk日志开关
	*/
    public void switchLog(boolean flag)
	{
	   TMAssistantSDKImpl.get().switchLog(flag);
	}
	
	/**
	* @brief 取消应用宝下载
	*/
    public void cancelYYBDownload()
	{
	   TMAssistantSDKImpl.get().cancelYYBDownload();
	}
	
	/**
	* @brief 检查yyb安装状态
	*/
    public int checkYYBInstallState()
	{
	   // Returns the SDK's int install-state code without mapping it.
	   return TMAssistantSDKImpl.get().checkYYBInstallState();
	}
	
	/**
	* @brief 检查yyb是否下载完成
	*/
     public void checkYYBDownloaded()
	{
	   TMAssistantSDKImpl.get().checkYYBDownloaded();
	}
	
	/**
	* @brief 启动yyb安装，如果下载完成的
	*/
    public void startYYBInstallIfDownloaded()
	{
	   TMAssistantSDKImpl.get().startYYBInstallIfDownloaded();
	}
	
	/**
	* @brief 检查版本号
	*/
	public void checkSelfUpdate()
	{
	   TMAssistantSDKImpl.get().checkSelfUpdate();
	}
	
	/**
	* @brief 当前activity重新获得焦点
	*/
    public void onActivityResume()
	{
	   TMAssistantSDKImpl.get().onActivityResume();
	}
	
	/**
	* @brief 启动预下载yyb
	*/
	public void startPreDownloadYYB(boolean useWifi)
	{
	   // useWifi is passed unchanged to the SDK's pre-download call.
	   TMAssistantSDKImpl.get().startPreDownloadYYB(useWifi);
	}
	
}
