package app.lookup

// Fetches an instance of the reified type from the locator.
private inline fun <reified T> resolve(locator: ServiceLocator): T {
    // Reified T lets the class object be passed without callers naming it.
    return locator.get(T::class.java)
}
