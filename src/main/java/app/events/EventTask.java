/*
 * Runs one of several deferred measurement jobs, chosen by the integer kind, with target, argument
 * and extra holding that job's inputs, whose types change from kind to kind. Kind 0 replays
 * lifecycle callbacks, 1 saves an app's default event parameters to SQLite, 2 may rename and
 * rule-edit an event before handing it to the measurement helper, and 3 hands an event to the
 * helper under an app id. Kind 4 and every other kind fetch the app instance id from the remote
 * service, store it and return it through a shared AtomicReference or an IdReceiver. Each branch
 * casts its fields, so callers must pass objects of the types that kind expects.
 */
package app.events;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import measurement.AppInfo;
import measurement.AppMeasurementHost;
import measurement.ConfigStore;
import measurement.Event;
import measurement.EventParams;
import measurement.EventService;
import measurement.EventUtils;
import measurement.LogChannel;
import measurement.LogIdentifier;
import measurement.Logger;
import measurement.MeasurementHelper;
import measurement.ParameterHelper;
import measurement.RemoteService;
import measurement.RemoteServiceClient;
import measurement.StorageHelper;

import names.NameMapper;
import state.EvaluationState;
import unnamed.EventNames;
import util.Checks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.DefaultParams;
import com.google.android.gms.internal.measurement.EditorEvent;
import com.google.android.gms.internal.measurement.EditorException;
import com.google.android.gms.internal.measurement.EventEditor;
import com.google.android.gms.internal.measurement.IdReceiver;
import com.google.android.gms.internal.measurement.Param;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class EventTask implements Runnable {
	/**
	 * Selects the branch run() executes; values above 4 all take the default branch.
	 */
	public final int kind;
	/**
	 * The next three fields are untyped because each kind casts them differently; for kind 4
	 * target is the AtomicReference used as both result slot and lock.
	 */
	public final Object target;
	public final Object argument;
	public final Object extra;

	/**
	 * Fixes kind 1, so these three values reach the default-parameter branch.
	 */
	public EventTask(
		EventService service, String appId, Bundle params) {
		this.kind = 1;
		this.target = service;
		this.argument = appId;
		this.extra = params;
	}

	/**
	 * Note the parameter order (extra, target, argument, kind) differs from the field order, so
	 * swapped arguments only fail at the casts inside run().
	 */
	public EventTask(Object extra, Object target, Object argument, int kind) {
		this.kind = kind;
		this.extra = extra;
		this.target = target;
		this.argument = argument;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				// Replays the lifecycle steps the host has already reached
				LifecycleHost host = (LifecycleHost)this.extra;
				// Each step also runs every earlier one, in order, so a host at state 3 replays
				// onCreate, onStart and onResume.
				if (host.state > 0) {
					LifecycleCallback callback = (LifecycleCallback) target;
					Bundle bundle = host.savedState;
					// The callback's saved state is the sub-bundle stored under the key held in
					// argument, or null when the host has no saved state.
					callback.onCreate(bundle != null ? bundle.getBundle((String) argument) : null);
				}
				if (host.state >= 2) {
					((LifecycleCallback)this.target).onStart();
				}
				if (host.state >= 3) {
					((LifecycleCallback)this.target).onResume();
				}
				if (host.state >= 4) {
					((LifecycleCallback)this.target).onStop();
				}
				if (host.state >= 5) {
					((LifecycleCallback)this.target).onDestroy();
					return;
				}
				return;
			}
			case 1: {
				// Stores the default event parameters of an app
				EventService service = (EventService)this.target;
				String appId = (String)this.argument;
				Bundle params = (Bundle)this.extra;
				MeasurementHelper measurement = service.helper;
				StorageHelper storage = measurement.storage;
				// Initialization and thread checks run before any parameter work or database
				// access.
				MeasurementHelper.ensureInitialized(storage);
				storage.checkThread();
				storage.checkInitialized();
				Checks.requireNotEmpty(appId);
				AppMeasurementHost host = storage.host;
				EventParams eventParams;
				if (params != null && !params.isEmpty()) {
					// Working on a copy leaves the caller's bundle untouched and lets the iterator
					// remove entries safely.
					Bundle copy = new Bundle(params);
					Iterator<String> iterator = copy.keySet().iterator();
					while (iterator.hasNext()) {
						String name = iterator.next();
						if (name == null) {
							Logger logger = host.logger;
							AppMeasurementHost.verifyLogger(logger);
							logger.error.log("Param name can't be null");
						} else {
							ParameterHelper helper = host.parameterHelper;
							AppMeasurementHost.verifyHelper(helper);
							// normalizeValue returns null for a value it cannot use, which leads
							// to the warning and removal below.
							Object value = helper.normalizeValue(copy.get(name), name);
							if (value != null) {
								ParameterHelper putHelper = host.parameterHelper;
								AppMeasurementHost.verifyHelper(putHelper);
								// Replaces the raw value with its normalized form before
								// continuing to the next key.
								putHelper.putValue(copy, name, value);
								continue;
							}
							Logger logger = host.logger;
							AppMeasurementHost.verifyLogger(logger);
							String formattedName = host.formatter.formatParamName(name);
							logger.warning.logArg(formattedName, "Param value can't be null");
						}
						// Parameters without a usable name or value are dropped
						iterator.remove();
					}
					eventParams = new EventParams(copy);
				} else {
					// Null or empty input still produces a row, so a previous set of defaults is
					// overwritten with an empty one.
					eventParams = new EventParams(new Bundle());
				}
				EventUtils utils = storage.utils();
				DefaultParams.Builder builder = DefaultParams.newBuilder();
				builder.copyOnWrite();
				// The stored defaults carry a timestamp of 0.
				DefaultParams.setTimestamp(0L, builder.instance);
				for (String name : eventParams.bundle.keySet()) {
					Param.Builder paramBuilder = Param.newBuilder();
					paramBuilder.setName(name);
					Object value = eventParams.bundle.get(name);
					// Every surviving value is non-null after the filtering above, so this check
					// only guards that rule.
					Checks.requireNonNull(value);
					utils.setParamValue(paramBuilder, value);
					builder.addParam(paramBuilder);
				}
				// Parameters are stored as one serialized blob per app id, with the blob length
				// logged.
				byte[] data = builder.build().toByteArray();
				Logger logger = storage.logger();
				String formattedAppId = host.formatter.formatAppId(appId);
				Integer size = data.length;
				logger.verbose.logArgs(formattedAppId, size, "Saving default event parameters, appId, data size");
				ContentValues values = new ContentValues();
				values.put("app_id", appId);
				values.put("parameters", data);
				try {
					// insertWithOnConflict returns -1 on failure, and CONFLICT_REPLACE overwrites
					// any row that conflicts with the new one.
					if (storage.database().insertWithOnConflict("default_event_params", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
						storage.logger().error.logArg(Logger.identifier(appId), "Failed to insert default event parameters (got -1). appId");
					}
				} catch (SQLiteException e) {
					Logger errorLogger = storage.logger();
					LogIdentifier identifier = Logger.identifier(appId);
					errorLogger.error.logArgs(identifier, e, "Error storing default event parameters. appId");
				}
				return;
			}
			case 2: {
				EventService service = (EventService)this.extra;
				Event event = (Event)this.target;
				EventEditor evaluator = null;
				// fromReferrer becomes 1 only for a "_cmp" event with non-empty parameters whose
				// "_cis" value is "referrer broadcast" or "referrer API".
				boolean isCmp = "_cmp".equals(event.name);
				boolean applied = false;
				int fromReferrer;
				if (isCmp) {
					EventParams params = event.params;
					if (params != null && params.bundle.size() != 0) {
						String source = params.getString("_cis");
						if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
							fromReferrer = 1;
						} else {
							fromReferrer = 0;
						}
					} else {
						fromReferrer = 0;
					}
				} else {
					fromReferrer = 0;
				}
				if (fromReferrer != 0) {
					Logger logger = service.helper.logger();
					String description = event.toString();
					logger.info.logArg(description, "Event has been filtered ");
					// A "_cmp" event with "_cis" set to "referrer API" continues as "_cmpx",
					// keeping its parameters, origin and timestamp.
					event = new Event("_cmpx", event.params, event.origin, event.timestamp);
				}
				String eventName = event.name;
				AppInfo appInfo = (AppInfo)this.argument;
				MeasurementHelper manager = service.helper;
				ConfigStore configStore = manager.configStore;
				EventUtils utils = manager.utils;
				MeasurementHelper.ensureInitialized(configStore);
				// Rule editing is tried only when the config store holds EES config for this
				// package.
				if (configStore.hasEesConfig(appInfo.packageName)) {
					LogChannel channel = manager.logger().verbose;
					String packageName = appInfo.packageName;
					channel.logArg(packageName, "EES config found for");
					ConfigStore config = manager.configStore;
					MeasurementHelper.ensureInitialized(config);
					if (!TextUtils.isEmpty(packageName)) {
						// An empty package name skips the cache lookup, leaving evaluator null and
						// the event unedited.
						evaluator = config.evaluatorCache.get(packageName);
					}
					if (evaluator == null) {
						manager.logger().verbose.logArg(packageName, "EES not loaded for");
					} else {
						try {
							MeasurementHelper.ensureInitialized(utils);
							HashMap map = EventUtils.toMap(true, event.params.copyBundle());
							// The name is mapped through two parallel name tables for evaluation;
							// when it has no mapping the original name is used.
							String mappedName = NameMapper.map(eventName, EventNames.sourceNames, EventNames.targetNames);
							String evaluatedName = mappedName == null ? eventName : mappedName;
							// applied stays false if evaluate throws, so an EES error falls back
							// to handling the event unchanged.
							applied = evaluator.evaluate(new EditorEvent(evaluatedName, event.timestamp, map));
						} catch (EditorException e) {
							manager.logger().error.logArgs(appInfo.appId, eventName, "EES error. appId, eventName");
						}
						if (applied) {
							EvaluationState<EditorEvent> state = evaluator.state;
							// The event counts as edited only when the evaluated state differs
							// from its original.
							boolean edited = !state.current.equals(state.original);
							if (edited) {
								manager.logger().verbose.logArg(eventName, "EES edited event");
								MeasurementHelper.ensureInitialized(utils);
								event = EventUtils.toEvent(state.current);
							}
							MeasurementHelper handler = service.helper;
							handler.checkReady();
							// The main event is handled before any events the rules created, which
							// are then handled one by one in their stored order.
							handler.handleEvent(event, appInfo);
							if (!state.added.isEmpty()) {
								for (EditorEvent created : state.added) {
									Logger logger = manager.logger();
									String createdName = created.name();
									logger.verbose.logArg(createdName, "EES logging created event");
									MeasurementHelper.ensureInitialized(utils);
									Event createdEvent = EventUtils.toEvent(created);
									MeasurementHelper createdHandler = service.helper;
									createdHandler.checkReady();
									createdHandler.handleEvent(createdEvent, appInfo);
								}
							}
							// Returning here skips the fallback below, so the event is not handled
							// twice.
							return;
						}
						manager.logger().verbose.logArg(eventName, "EES was not applied to event");
					}
				}
				// Reached when there is no EES config, no loaded evaluator, an EES error, or rules
				// that did not apply.
				MeasurementHelper handler = service.helper;
				handler.checkReady();
				handler.handleEvent(event, appInfo);
				return;
			}
			case 3: {
				// Hands the event to the helper under the app id held in argument once the helper
				// reports ready.
				MeasurementHelper m = ((EventService)this.extra).helper;
				m.checkReady();
				m.handleEventForApp((Event)this.target, (String)this.argument);
				return;
			}
			case 4: {
				// Holding the reference's monitor is required for notify() in the finally block,
				// and it orders the write with the waiting reader.
				synchronized ((AtomicReference)this.target) {
					try {
						// Without analytics-storage consent the id is never requested, and every
						// stored copy is cleared instead.
						if (((RemoteServiceClient)this.extra).settings().consent().allowsAnalyticsStorage()) {
							RemoteService service = ((RemoteServiceClient)this.extra).service;
							if (service == null) {
								((RemoteServiceClient)this.extra).logger().error.log("Failed to get app instance id");
								// Breaking out still runs the finally block, so the waiting thread
								// wakes even when no service is bound.
								break;
							}
							Checks.requireNonNull(this.argument);
							((AtomicReference)this.target).set(service.getAppInstanceId((AppInfo)this.argument));
							// The id is read back from the reference and persisted to the id store
							// and settings only when non-null.
							String appInstanceId = (String)((AtomicReference)this.target).get();
							if (appInstanceId != null) {
								((RemoteServiceClient)this.extra).idStore().setAppInstanceId(appInstanceId);
								((RemoteServiceClient)this.extra).settings().appInstanceId.set(appInstanceId);
							}
							((RemoteServiceClient)this.extra).afterServiceCall();
							break;
						}
						((RemoteServiceClient)this.extra).logger().notice.log("Analytics storage consent denied; will not get app instance id");
						((RemoteServiceClient)this.extra).idStore().setAppInstanceId(null);
						((RemoteServiceClient)this.extra).settings().appInstanceId.set(null);
						((AtomicReference)this.target).set(null);
						break;
					}
					catch (RemoteException e) {
						((RemoteServiceClient)this.extra).logger().error.logArg(e, "Failed to get app instance id");
					}
					finally {
						// Wakes the thread waiting for the id
						((AtomicReference)this.target).notify();
					}
				}
				return;
			}
			default: {
				// Same lookup as kind 4, but the result goes to the IdReceiver in argument instead
				// of a shared reference.
				AppInfo appInfo = (AppInfo)this.target;
				RemoteServiceClient client = (RemoteServiceClient)this.extra;
				String appInstanceId = null;
				try {
					if (!client.settings().consent().allowsAnalyticsStorage()) {
						client.logger().notice.log("Analytics storage consent denied; will not get app instance id");
						client.idStore().setAppInstanceId(null);
						client.settings().appInstanceId.set(null);
					} else {
						RemoteService service = client.service;
						if (service == null) {
							client.logger().error.log("Failed to get app instance id");
							// This return still runs the finally block, which delivers a null id.
							return;
						}
						Checks.requireNonNull(appInfo);
						appInstanceId = service.getAppInstanceId(appInfo);
						if (appInstanceId != null) {
							client.idStore().setAppInstanceId(appInstanceId);
							client.settings().appInstanceId.set(appInstanceId);
						}
						client.afterServiceCall();
					}
					// Consent denied or id fetched, both paths reach the finally block, which
					// delivers appInstanceId, null when consent was denied.
					return;
				}
				catch (RemoteException e) {
					client.logger().error.logArg(e, "Failed to get app instance id");
				}
				finally {
					// The result is always delivered, null on failure
					client.reporter().deliverAppInstanceId(appInstanceId, (IdReceiver)this.argument);
				}
			}
		}
	}
}
