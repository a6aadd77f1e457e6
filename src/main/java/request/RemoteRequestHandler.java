/*
 * Holds a repository. load starts a LoadAction for the request through SelectionIndex.async on a
 * scope built from IoDispatchers.dispatcher, then returns the awaited Response.
 */
package request;

import core.RepositoryBase;

import data.Repository;
import data.Request;

import dispatchers.AppDispatchers;

import helpers.KotlinHelpers;

import results.Response;

import scheduling.IoDispatchers;

import tasks.SelectionIndex;

import threads.SchedulerDispatcher;

public final class RemoteRequestHandler {

    public final RepositoryBase repository;

    public RemoteRequestHandler(final Repository repository) {
        super();
        this.repository = repository;
    }

    public Response load(Request request) {
        SchedulerDispatcher dispatcher = AppDispatchers.io;
        return KotlinHelpers.await(SelectionIndex.async(KotlinHelpers.scopeOf(IoDispatchers.dispatcher), new LoadAction(this, request, null)));
    }

}
