/*
 * Handles incoming GCM push intents on the IntentService worker thread. Only messages of type
 * "gcm" do any work. The code first checks whether the top activity's class name starts with this
 * app's package name. If it does, the extras are forwarded as a local broadcast, either to the
 * group-message screen or to home. If it does not, the service posts a notification whose tap
 * target is chosen by objectTypeId, and it also sends the home broadcast. Whatever happens inside
 * the try block, the finally block passes the intent to
 * GcmBroadcastReceiver.completeWakefulIntent.
 */
package ixlanex.gmc.service;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.util.List;

import ixlanex.gmc.core.GcmBroadcastReceiver;
import ixlanex.gmc.util.ImageLoaderConfig;
import ixlanex.gmc.util.AppInfoBuilder;
import ixlanex.gmc.ddau.R;
import ixlanex.gmc.ddau.TopicDetailActivity;
import ixlanex.gmc.ddau.home.HomeActivity;
import ixlanex.gmc.ddau.news.NewsDetailActivity;
import ixlanex.gmc.ddau.place.PlaceDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.ReviewDetailActivity;
import ixlanex.gmc.ddau.place.fromuser.TipDetailActivity;
import ixlanex.gmc.ddau.talk.TalkDetailActivity;
import ixlanex.gmc.ddau.tutorial.TutorialCookingDetailActivity;
import ixlanex.gmc.ddau.user.UserDetailActivity;
import ixlanex.gmc.ddau.user.messagechat.UserListGroupMessageActivity;

public class GcmIntentService extends IntentService
{
	/**
	 * Assigned only on the "gcm" path, just before a notification may be posted.
	 */
	private NotificationManager notificationManager;

	public GcmIntentService()
	{
		// IntentService uses this string as the name of its worker thread.
		super(AppInfoBuilder.projectNumber);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		Bundle extras = intent.getExtras();
	
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
	        String messageType = gcm.getMessageType(intent);

	        // The receiver's wake lock is held until the rest of this method has run.
	        try
	        {
	        
        	if (!extras.isEmpty())
        	{
                // Send errors and deleted-message notices are ignored, as are any types other than
                // "gcm".
                if (!"send_error".equals(messageType) && !"deleted_messages".equals(messageType))
				{
                    if ("gcm".equals(messageType))
					{
						notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
						if (intent.getExtras() != null)
						{
							boolean inApp;
							ActivityManager mngr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
							// getRunningTasks(1) returns at most the top task, and get(0) needs at
							// least one running task.
							List<ActivityManager.RunningTaskInfo> taskList = mngr.getRunningTasks(1);
							ComponentName componentInfo = taskList.get(0).topActivity;
							String sPackageName = getApplicationContext().getPackageName();
							// This is a prefix test. For example, with package ixlanex.gmc.ddau,
							// an activity class ixlanex.gmc.ddau.home.HomeActivity gives index 0,
							// so inApp is true.
							if (componentInfo.getClassName().indexOf(sPackageName) == 0)// Top activity belongs to this app
							{
								inApp = true;
							}
							else
							{
								inApp = false;
							}

							
							if (inApp)
							{
								// parseInt throws NumberFormatException when the extra is missing
								// or not numeric; the finally block still runs in that case.
								int objectId = Integer.parseInt(intent.getStringExtra("objectId"));
								int objectTypeId = Integer.parseInt(intent.getStringExtra("objectTypeId"));
								
								if (objectId != -1 && objectTypeId != -1 && objectId != 0 && objectTypeId != 0)// Skip when the server sent no object id
								{
									// The top activity is read again here so its exact class can
									// be compared below.
									ActivityManager mngr2 = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
									List<ActivityManager.RunningTaskInfo> taskList2 = mngr2.getRunningTasks(1);
									ComponentName componentInfo2 = taskList2.get(0).topActivity;
									String sPackageName2 = getApplicationContext().getPackageName();
									
																
									Intent broadcast;
									// For example, type 25 with UserListGroupMessageActivity on
									// top goes to the messagechat action. Type 25 with any other
									// screen on top, or any other type, goes to the home action.
									if (componentInfo2.getClassName().equals(UserListGroupMessageActivity.class.getName()) && objectTypeId == 25)
									{
										broadcast = new Intent("ixlanex.gmc.ddau.user.messagechat.RECEIVE_JSON");
										broadcast.putExtras(intent.getExtras());
										LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
									}
									else
									{
										broadcast = new Intent("ixlanex.gmc.ddau.home.RECEIVE_JSON");
										broadcast.putExtras(intent.getExtras());
										LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
									}
								}
								
							}
							else
							{									
							
									
									PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, HomeActivity.class), 131072);
									
									String message = intent.getStringExtra("message");
									
									// Both ids are parsed again here with the same rule as the
									// in-app branch, and -1 or 0 on either id keeps the
									// HomeActivity target.
									int objectId = Integer.parseInt(intent.getStringExtra("objectId"));
									int objectTypeId = Integer.parseInt(intent.getStringExtra("objectTypeId"));
									
									if (objectId != -1 && objectTypeId != -1 && objectId != 0 && objectTypeId != 0)// Without an object id the notification opens the home screen
									{
										Intent oIntent = new Intent(this, HomeActivity.class);
										boolean knownType = true;
										// Each known type opens its detail screen with objectId
										// under that screen's id key. Type 25 passes no id.
										// EXTRA_START_FROM_SERVICE tells the screen it was opened
										// from a notification.
										switch (objectTypeId)
										{
											case 1:						
												oIntent = new Intent(this, PlaceDetailActivity.class);
												oIntent.putExtra("EXTRA_PLACE_ID", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 2:						
												oIntent = new Intent(this, UserDetailActivity.class);
												oIntent.putExtra(UserDetailActivity.EXTRA_USER_PROFILE_ID_KEY, objectId);	
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 3:						
												oIntent = new Intent(this, ReviewDetailActivity.class);
												oIntent.putExtra("EXTRA_REVIEW_ID", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 6:						
												oIntent = new Intent(this, TipDetailActivity.class);
												oIntent.putExtra("EXTRA_TIP_ID", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 8:						
												oIntent = new Intent(this, TutorialCookingDetailActivity.class);
												oIntent.putExtra("EXTRA_ID_TUTORIAL_COOKING", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 10:						
												oIntent = new Intent(this, TopicDetailActivity.class);
												oIntent.putExtra("EXTRA_THEME_ID_INFO", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 12:						
												oIntent = new Intent(this, NewsDetailActivity.class);
												oIntent.putExtra("EXTRA_NEWS_ID", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 13:						
												oIntent = new Intent(this, TalkDetailActivity.class);
												oIntent.putExtra("EXTRA_TALK_ID", objectId);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											case 25:						
												oIntent = new Intent(this, UserListGroupMessageActivity.class);
												oIntent.putExtra("EXTRA_START_FROM_SERVICE", true);
												break;
											default:
												// Unknown types keep the home screen intent
												knownType = false;
												break;
										}
										if (knownType)
										{
											// PendingIntent matching compares the action but not
											// the extras. A unique action therefore keeps request
											// code 0 from reusing an earlier notification's
											// PendingIntent along with its old ids.
											oIntent.setAction("separate"+System.currentTimeMillis());
											contentIntent = PendingIntent.getActivity(this, 0, oIntent, 0);
										}
									}
									
									String notificationText = intent.getStringExtra("message");


									// The notification sound is addressed as a raw resource of
									// this package.
									Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.marimba_once); 
									
									
									ImageSize fRounded = new ImageSize(120,120);
									final ImageLoader imageLoader = ImageLoader.getInstance();
									ImageLoaderConfig.getInstance(getApplicationContext());
									// loadImageSync blocks this worker thread until the bitmap is
									// ready, which is allowed because onHandleIntent runs off the
									// main thread.
									Bitmap bRounded = imageLoader.loadImageSync("drawable://"+R.drawable.default_image_small, ImageLoaderConfig.squareOptions);

									NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
											.setSmallIcon(R.drawable.icon_ddau_user_detail)
											.setTicker("Địa điểm ăn uống")
											.setContentTitle("Địa điểm ăn uống")
											.setContentText(notificationText)
											.setAutoCancel(true)
											.setSound(sound)
											.setStyle(new NotificationCompat.BigTextStyle()
					  						.bigText(notificationText))
					  						.setLargeIcon(bRounded);

									builder.setContentIntent(contentIntent);
									// Because the id is always 1, a new push replaces any
									// notification from this service that is still shown.
									notificationManager.notify(1, builder.build());

									Intent broadcast;
							
									
									// The home broadcast is also sent when the app is not in
									// front. LocalBroadcastManager only reaches receivers
									// registered in this process.
									broadcast = new Intent("ixlanex.gmc.ddau.home.RECEIVE_JSON");
									broadcast.putExtras(intent.getExtras());
									LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
									
								}
														
						}	
					}
				}
			}
	        }
	        finally
	        {
	        	// This call sits in finally, so a parse failure or other exception inside the try
	        	// still ends the wakeful processing for this intent.
	        	GcmBroadcastReceiver.completeWakefulIntent(intent);
	        }
	}
	
	@Override
	public void onStart(Intent intent, int startId)
	{
		super.onStart(intent, startId);		
	}
}
