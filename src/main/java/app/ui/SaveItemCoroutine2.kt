package app.ui

import app.data.Todo

class SaveItemCoroutine2(private val store: AlarmViewModel, private val item: Todo) {
    suspend fun run() {
    store.deleteTodo(item)
    }
}
