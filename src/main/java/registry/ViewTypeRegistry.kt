package registry

/** Marks a registry that maps item models to view types. */
interface ViewTypeRegistry
