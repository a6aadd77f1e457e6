package app.ui

import app.data.Todo

suspend fun saveItemCoroutine2(store: AlarmViewModel, item: Todo) {
    store.saveTodo(item)
}
