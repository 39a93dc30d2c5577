/*
 * Shows a list of radio channels and plays the chosen stream in a Vitamio VideoView. onCreate
 * checks Wi-Fi and mobile connectivity. If an encrypted channel list is cached, it decrypts and
 * shows it, then calls loadStations(false) to refresh quietly. With no cache, it calls
 * loadStations(true), which shows the spinner and retry button. The toggle button, list clicks and
 * the player's error listener share stream_url, the progress bar and the label, and every failure
 * path unchecks the toggle. The cache keeps the server response exactly as received, still
 * encrypted, and new responses are compared against it to decide whether the list must be rebuilt.
 */
package com.mivolia;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.widget.VideoView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import unnamed.HttpCallback;
import unnamed.Channel;
import unnamed.HttpClient;
import unnamed.DebugFlags;
import unnamed.RadioCache;
import unnamed.PayloadCipher;
import unnamed.HttpHeader;

public class a_ActivityListRadio extends Activity{
	
	private RadioListAdapter adapter;
	private ArrayList<Channel> radios;
	/**
	 * Stream played when the toggle is switched on; a list click replaces it with the chosen
	 * channel's URL.
	 */
	private String stream_url = "rtmp://vovandroid.radiovietnam.vn/live/vovgthn";

	private VideoView radio;
	private ToggleButton toggleButton;
	private ProgressBar progressBar;
	private TextView nowPlaying;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_list_radio);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		
        progressBar = findViewById(R.id.progressBar11);
        nowPlaying = findViewById(R.id.version);
		radio = findViewById(R.id.radio_view);
		
		
		toggleButton = findViewById(R.id.toggleButton2);
		// When the catch block calls setChecked(false), this listener runs again with isChecked
		// false, which stops playback and hides the progress bar.
		toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked){
					 progressBar.setVisibility(View.VISIBLE);
					try {
						radio.stopPlayback();
						radio.setVideoPath(stream_url);
					}
					catch (Exception e){
						progressBar.setVisibility(View.GONE);
						nowPlaying.setText("Chưa đến giờ phát.");
						Toast.makeText(getApplicationContext(), "Chưa đến giờ phát.", Toast.LENGTH_LONG).show();
						toggleButton.setChecked(false);
					}
				}
				else {
					radio.stopPlayback();
					progressBar.setVisibility(View.GONE);
				}
			}
			
		});
		

        
        // The progress bar shown when playback starts stays up until the stream is prepared or
        // fails.
        radio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				progressBar.setVisibility(View.GONE);
			}
        });
        
        // Returning true reports the error as handled; unchecking the toggle re-enters its
        // listener, which stops playback.
        radio.setOnErrorListener(new MediaPlayer.OnErrorListener(){

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				progressBar.setVisibility(View.GONE);
				nowPlaying.setText("Chưa đến giờ phát.");
				Toast.makeText(getBaseContext(), "Chưa đến giờ phát.", Toast.LENGTH_LONG).show();
				toggleButton.setChecked(false);
				return true;}});
        final ListView lv = findViewById(R.id.listView1);
        // stream_url is assigned before setChecked(true) because checking the toggle fires its
        // listener, which loads stream_url.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() { 
		     @Override
		      public void onItemClick(AdapterView<?> parent,View view,int position, long id) { 
		    	 try {
			          Channel c = radios.get(position);
			          stream_url = c.getStreamUrl();
        		      progressBar.setVisibility(View.VISIBLE);
        		      nowPlaying.setText(c.getName());
        			  toggleButton.setChecked(true);
        			  radio.stopPlayback();
        			  radio.setVideoPath(stream_url);
		    	 }
		    	 catch(Exception e){
		    		 progressBar.setVisibility(View.GONE);
		    		 nowPlaying.setText("Chưa đến giờ phát.");
		    		 Toast.makeText(getBaseContext(), "Chưa đến giờ phát.", Toast.LENGTH_LONG).show();
		    		 toggleButton.setChecked(false);
		    	 }
	        
		       }
        });
        View retryButton = findViewById(R.id.button1);
        retryButton.setOnClickListener(new View.OnClickListener() { 
 		     @Override
 		      public void onClick(View v) { 
 		    	 loadStations(true);
		       }
         });
		// Only a connected Wi-Fi or mobile network counts; with neither, no request is made and
		// the retry button is shown instead.
		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		final android.net.NetworkInfo wifi = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		final android.net.NetworkInfo mobile = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

		boolean connected = false;
		if (wifi != null && wifi.isConnected()) {
			connected=true;
		} else if ( mobile != null && mobile.isConnected() && mobile.isConnected()) {
			connected=true;
		}else {
			connected=false;
		}
		
		if (connected){
    		// An empty cached string means nothing has been stored yet, so the full load with
    		// visible controls is used.
    		if (RadioCache.getCachedRadios(this).equals("")){
    			 loadStations(true);
    		} else {
	    		try {
					// Show the cached list first, then refresh it from the server
					String response = PayloadCipher.decrypt(RadioCache.getCachedRadios(a_ActivityListRadio.this), a_MyApp.apiToken);
					response = response.trim();
					JSONArray json=new JSONArray(response);
		        	radios = new ArrayList<Channel>(json.length());
		    		for(int i=0;i<json.length();i++){
						JSONObject obj = json.getJSONObject(i);
						Channel item=new Channel(obj.getString("stream"), obj.getString("name"));
						radios.add(item);
					}
		    		ListView listView = findViewById(R.id.listView1);
		    		listView.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
		    		adapter = new RadioListAdapter(a_ActivityListRadio.this, radios);
		    		listView.setAdapter(adapter);
		    		findViewById(R.id.progressBar1).setVisibility(View.GONE);
		    		// Quiet refresh: the spinner and retry button stay hidden, and new data is
		    		// swapped into the adapter built just above.
		    		loadStations(false);
	    		} catch (Exception e) {
					e.printStackTrace();
					loadStations(true);
				}
    		}
		} else {
			Toast.makeText(this, "Kiểm tra kết nối mạng", Toast.LENGTH_LONG).show();
			findViewById(R.id.progressBar1).setVisibility(View.GONE);
    		findViewById(R.id.button1).setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		    case android.R.id.home:
		        finish();
		        return true;
		    default:
		        return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Fetches radioUrl and decrypts the body with apiToken. The result must be a JSON array of
	 * objects, each with "stream" and "name" strings. showControlls true shows the spinner at
	 * start, may show the retry button, and installs a new adapter. False only updates the adapter
	 * that already exists.
	 */
	public void loadStations(final boolean showControlls){
		HttpClient.get(a_MyApp.radioUrl, new HttpCallback() {
			@Override
			public void onStart() {
				if (showControlls) findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
				findViewById(R.id.button1).setVisibility(View.GONE);
			}
			
			@Override
			public void onFinish() {
				findViewById(R.id.progressBar1).setVisibility(View.GONE);
				if (showControlls) findViewById(R.id.button1).setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onSuccess(HttpHeader[] headers, byte[] response) {
	    		findViewById(R.id.progressBar1).setVisibility(View.GONE);
	    		findViewById(R.id.button1).setVisibility(View.GONE);
	    		try {
		    		String originResponse = new String(response, "UTF-8"); 
		    		String responseString = PayloadCipher.decrypt(originResponse, a_MyApp.apiToken);
		    		responseString = responseString.trim();
		    		JSONArray json=new JSONArray(responseString);	
		    		// The raw, still-encrypted body is compared with the cache. In quiet mode an
		    		// identical body leaves the shown list untouched. In full mode the list is
		    		// built anyway, because it may not be on screen yet.
		    		if (RadioCache.getCachedRadios(a_ActivityListRadio.this.getBaseContext()).equals(originResponse)){
		    			if (DebugFlags.enabled) System.out.println("No update");
		    			if (!showControlls) return;
		    		} else {
		    			if (DebugFlags.enabled) System.out.println("Need update");
		    		}
		    		
		    		radios = new ArrayList<Channel>(json.length());
		    		for(int i=0;i<json.length();i++){
						JSONObject obj = json.getJSONObject(i);
						Channel item=new Channel(obj.getString("stream"), obj.getString("name"));
						radios.add(item);
					}
		    		// Full mode creates and attaches a new adapter; quiet mode reuses the adapter
		    		// made from the cached list.
		    		if (showControlls) {
			    		ListView lv = findViewById(R.id.listView1);
			    		lv.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
			    		adapter = new RadioListAdapter(getBaseContext(), radios);
			    		lv.setAdapter(adapter);
		    		}else {
			    		adapter.setItems(radios);
			    		adapter.notifyDataSetChanged();
		    		}
		    		// The encrypted original is stored, which is why onCreate decrypts the cache.
		    		// This line runs only after the parse succeeded, so a body that fails to
		    		// decrypt or parse is never cached.
		    		RadioCache.setCachedRadios(a_ActivityListRadio.this.getBaseContext(), originResponse);
	    		}
	    		catch(Exception e) {
	    			e.printStackTrace();
	    			if (showControlls) {
	    				findViewById(R.id.button1).setVisibility(View.VISIBLE);
	    			}
	    		}
			}
		});
	}
	
	/**
	 * Binds each Channel to a row that shows only its name; the list can be replaced through
	 * setItems.
	 */
	public final class RadioListAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private ArrayList<Channel> items;
	
		public RadioListAdapter(Context context, ArrayList<Channel> items) {
			inflater =  (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE );
			this.items = items;
		}
		
		/**
		 * Does not notify the ListView itself; the caller must call notifyDataSetChanged
		 * afterwards.
		 */
		public void setItems(ArrayList<Channel> items) {
			this.items = items;
		}
	
		@Override
		public boolean areAllItemsEnabled()
		{
			return false;
		}
		
		
		@Override
		public int getCount() {
			return items.size();
		}
	
		@Override
		public Object getItem(int position) {
			return items.get(position);
		}
	
		@Override
		public long getItemId(int position) {
			// The row position doubles as the id, so ids change when the list is replaced.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		
			ViewHolder holder;
			// Recycled rows keep their ViewHolder in the tag, so the TextView lookup happens once
			// per inflated row.
			if (convertView == null) {
			    holder = new ViewHolder();
			    convertView = inflater.inflate(R.layout.a_item_radio, null);
			    holder.text = convertView.findViewById(R.id.version);
			    convertView.setTag(holder);
			    
			} else {
			    holder = (ViewHolder) convertView.getTag();
			}
	
			Channel entry = items.get(position);
			holder.text.setText(entry.getName());
	
			return convertView;
		}
	}
	
	/**
	 * Caches the name TextView of one row view.
	 */
	private static final class ViewHolder {
		private TextView text;
	}
}
